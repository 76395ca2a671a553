package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the dialog after telling the owner to confirm, in that order.
 */
class DialogConfirmListener implements ActionListener {

	final Controller2 owner;
	final Dialog dialog;

	DialogConfirmListener(Controller2 owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent e) {
		this.owner.confirm();
		this.dialog.close();
	}
}
