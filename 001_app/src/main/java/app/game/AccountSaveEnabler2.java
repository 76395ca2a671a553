/*
 * Enables the account page's save button whenever an item becomes selected; deselection events
 * leave the button as it is.
 */
package app.game;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class AccountSaveEnabler2 implements ItemListener {
    final AccountPage accountPanel;

    AccountSaveEnabler2(AccountPage accountPanel3) {
        this.accountPanel = accountPanel3;
    }

    public void itemStateChanged(ItemEvent e) {
        if (e.getStateChange() == ItemEvent.SELECTED) {
            this.accountPanel.accountSaveButton.setEnabled(true);
        }
    }
}
