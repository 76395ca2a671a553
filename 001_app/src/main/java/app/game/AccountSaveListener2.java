/*
 * Document listener that turns on the account page's save button whenever the watched text
 * changes.
 */
package app.game;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class AccountSaveListener2 implements DocumentListener {

	final AccountPage accountPanel;

	AccountSaveListener2(AccountPage accountPanel) {
		this.accountPanel = accountPanel;
	}

	/**
	 * Insertions, removals and attribute changes all enable the button, and nothing here ever
	 * disables it again.
	 */
	public void changedUpdate(DocumentEvent arg0) {
		accountPanel.accountSaveButton.setEnabled(true);
	}

	public void insertUpdate(DocumentEvent arg0) {
		accountPanel.accountSaveButton.setEnabled(true);
	}

	public void removeUpdate(DocumentEvent arg0) {
		accountPanel.accountSaveButton.setEnabled(true);
	}

}
