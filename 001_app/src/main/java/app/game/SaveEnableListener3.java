package app.game;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SaveEnableListener3 implements ItemListener {
   final AccountPage panel;

   SaveEnableListener3(AccountPage panel) {
      this.panel = panel;
   }

   public void itemStateChanged(ItemEvent event) {
      switch (event.getStateChange()) {
         // 1 is ItemEvent.SELECTED; deselection leaves the save button unchanged.
         case 1: {
            // enable save button
            panel.accountSaveButton.setEnabled(true);
            break;
         }
      }
   }
}
