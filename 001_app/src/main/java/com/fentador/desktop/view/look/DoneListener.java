/*
 * Handles the Done button of a choice dialog: it hides the owning dialog and then reports
 * Choice.DONE to that dialog's listeners.
 */
package com.fentador.desktop.view.look;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DoneListener implements ActionListener {

	final ChoiceDialog owner;

	DoneListener(ChoiceDialog owner) {
		this.owner = owner;
	}

	/**
	 * @see ActionListener#actionPerformed(ActionEvent)
	 */
	public void actionPerformed(ActionEvent evt) {
		owner.setVisible(false);
		owner.notifyListeners(Choice.DONE);
	}

}
