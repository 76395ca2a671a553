/*
 * Enables the page's account save button whenever an item becomes selected; a deselection leaves
 * the button unchanged.
 */
package app.game;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class AccountSaveEnabler implements ItemListener {
	final AccountPage page;
	
	AccountSaveEnabler(AccountPage page) {
		this.page = page;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.SELECTED) {
			page.accountSaveButton.setEnabled(true);
		}
	}
}
