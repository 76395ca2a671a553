/*
 * Listener for a zone rename dialog. On OK it copies the entered name into the Region, reloads the
 * parent's zone list from the map definition, selects the saved index again and repaints the map.
 * Any other choice changes nothing.
 */
package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;

class ZoneSelectionListener2 implements DialogResultListener {

  final Region target;
  final ZoneNameDialog source;
  final MapDefinition zoneProvider;
  final int index;
  final ZoneEditAction owner;

  ZoneSelectionListener2(ZoneEditAction owner, Region zoneInput, ZoneNameDialog dialog, MapDefinition mapDef, int sel) {
    this.owner = owner;
    this.target = zoneInput;
    this.source = dialog;
    this.zoneProvider = mapDef;
    this.index = sel;
  }

  @Override
  public void onResult(Choice choice) {
    if (choice == Choice.OK) {
      target.setName(source.getZoneName());
      owner.parent.zoneList.setListData(zoneProvider.getZoneList().toArray());
      owner.parent.zoneList.revalidate();
      owner.parent.zoneList.setSelectedIndex(index);
      owner.parent.mapPanel.repaint();
    }
  }

}
