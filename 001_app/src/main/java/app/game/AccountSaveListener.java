/*
 * Handles a save click by disabling the account page's save button, then starting a
 * SaveAccountTask that gets this listener.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AccountSaveListener implements ActionListener {
	
	final AccountPage page;
	
	AccountSaveListener(AccountPage m) {
		this.page = m;
	}
	
	public void actionPerformed(ActionEvent e) {
		// save
		page.accountSaveButton.setEnabled(false);
		new SaveAccountTask(this).start();
	}
	
}
