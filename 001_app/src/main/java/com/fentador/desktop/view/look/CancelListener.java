/*
 * Handles the Cancel button of a choice dialog: it hides the owning dialog and then reports
 * Choice.CANCEL to that dialog's listeners.
 */
package com.fentador.desktop.view.look;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelListener implements ActionListener {

	final ChoiceDialog owner;

	CancelListener(ChoiceDialog owner) {
		this.owner = owner;
	}

	/**
	 * @see ActionListener#actionPerformed(ActionEvent)
	 */
	public void actionPerformed(ActionEvent evt) {
		owner.setVisible(false);
		owner.notifyListeners(Choice.CANCEL);
	}

}
