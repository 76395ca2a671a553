package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * View button of the user lookup panel: looks the entered name up in the background.
 */
class CommandListener implements ActionListener {

	final AccountPanel2 owner;

	CommandListener(AccountPanel2 owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		new UserLookupTask2(this, owner).start();
	}
}
