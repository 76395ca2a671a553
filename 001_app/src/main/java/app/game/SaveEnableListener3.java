/*
 * Enables the account page's save button whenever the watched item becomes selected; this listener
 * never disables it.
 */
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
         // Deselection leaves the save button unchanged.
         case ItemEvent.SELECTED: {
            // enable save button
            panel.accountSaveButton.setEnabled(true);
            break;
         }
      }
   }
}
