package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WaterAddListener implements ActionListener {
   final MapEditorPanel owner;

   WaterAddListener(MapEditorPanel panel) {
      owner = panel;
   }

   /**
    * Sends WATER_ADD for this panel through MapEditorPanel's static dispatcher.
    */
   public void actionPerformed(ActionEvent event) {
      owner.setEditMode(Action2.WATER_ADD);
   }
}
