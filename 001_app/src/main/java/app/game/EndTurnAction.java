package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Stops the intro music, then opens the map manager.
 */
class EndTurnAction implements ActionListener {
	final Controller2 controller;
	final Dialog dialog;

	EndTurnAction(Controller2 controller, Dialog dialog) {
		this.controller = controller;
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent e) {
		controller.stopIntroMusic();
		dialog.openMapManager();
	}
}
