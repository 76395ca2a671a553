package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Looks up the account typed into the panel and passes it to the panel's listeners. */
class AccountSearchAction implements ActionListener {

	final AddAccountPanel dialog;

	AccountSearchAction(AddAccountPanel dialog) {
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent e) {
		new LoginWorker(this, dialog).start();
	}
}
