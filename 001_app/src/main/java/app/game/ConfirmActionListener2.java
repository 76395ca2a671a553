/*
 * Handles the result of a province edit dialog. On OK it writes the dialog's province name into
 * the map's name list at the stored index and repaints the map panel. Any other choice leaves the
 * map unchanged.
 */
package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;

class ConfirmActionListener2 implements DialogResultListener {
  
  final int index;
  final ProvinceEditDialog item;
  final MapEditListener owner;

  ConfirmActionListener2(MapEditListener owner, int index, ProvinceEditDialog item) {
    this.owner = owner;
    this.index = index;
    this.item = item;
  }

  @Override
  public void onResult(Choice choice) {
    if (choice == Choice.OK) {
      // store the entered value at the index
      owner.controller.getMap().getStructure().getNames().set(index, item.getProvinceName());
      owner.controller.mapPanel.repaint();
    }
  }
}
