package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WaterAddListener implements ActionListener {
   final MapEditorPanel owner;

   WaterAddListener(MapEditorPanel panel) {
      owner = panel;
   }

   /**
    * Sets this panel's MapEditorPanel to the WATER_ADD edit mode.
    */
   public void actionPerformed(ActionEvent event) {
      owner.setEditMode(Action2.WATER_ADD);
   }
}
