package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Stops the intro music, then opens the game manual.
 */
class DialogConfirmListener implements ActionListener {

	final Controller2 owner;
	final Dialog dialog;

	DialogConfirmListener(Controller2 owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent e) {
		this.owner.stopIntroMusic();
		this.dialog.openManual();
	}
}
