package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AccountSaveListener implements ActionListener {
	
	final AccountPage owner;
	
	AccountSaveListener(AccountPage m) {
		this.owner = m;
	}
	
	public void actionPerformed(ActionEvent e) {
		// save
		owner.accountSaveButton.setEnabled(false);
		new SaveAccountTask(this).execute();
	}
	
}
