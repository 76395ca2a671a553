/*
 * Handles the first custom-label button of a choice dialog: it hides the dialog and then reports
 * Choice.OPTION_1 to its listeners.
 */
package com.fentador.desktop.view.look;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FirstOptionListener implements ActionListener {

	final ChoiceDialog owner;

	FirstOptionListener(ChoiceDialog owner) {
		this.owner = owner;
	}

	/**
	 * @see ActionListener#actionPerformed(ActionEvent)
	 */
	public void actionPerformed(ActionEvent evt) {
		owner.setVisible(false);
		owner.notifyListeners(Choice.OPTION_1);
	}

}
