/*
 * Each click builds a fresh user info dialog for the button's account and shows it.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenAccountListener2 implements ActionListener {
	final AccountButton accountPanel;
	OpenAccountListener2(AccountButton accountPanel) {
		this.accountPanel = accountPanel;
	}
		
	public void actionPerformed(ActionEvent event) {
		final UserInfoDialog dialog = new UserInfoDialog(accountPanel, accountPanel.account);
		int index = 0;
		// Every listener registered on the account button is copied onto the new dialog before it
		// is shown, so all of them receive its events.
		while(index < accountPanel.listeners.size()) {
			final GameEventListener l = (GameEventListener) accountPanel.listeners.get(index);
			dialog.addListener(l);
			index++;
		}
		dialog.setVisible(true);
	}
}
