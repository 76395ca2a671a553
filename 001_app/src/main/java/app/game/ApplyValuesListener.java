/*
 * Button handler that reads two province numbers from text fields, remaps provinces in the board's
 * topology with them, then invalidates and repaints the dialog's parent.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFormattedTextField;

class ApplyValuesListener implements ActionListener {
   final MapDefinition board;
   final MapUtilityDialog panel;
   final JFormattedTextField leftField;
   final JFormattedTextField rightField;

   ApplyValuesListener(MapUtilityDialog panel, MapDefinition board, JFormattedTextField leftField, JFormattedTextField rightField) {
      this.panel = panel;
      this.board = board;
      this.leftField = leftField;
      this.rightField = rightField;
   }

   public void actionPerformed(ActionEvent e) {
      // Empty or non-numeric text makes Integer.parseInt throw NumberFormatException before
      // remapProvinces is reached.
      board.getTopology().remapProvinces(Integer.parseInt(leftField.getText()), Integer.parseInt(rightField.getText()));
      panel.getParent().invalidate();
      panel.getParent().repaint();
   }
}
