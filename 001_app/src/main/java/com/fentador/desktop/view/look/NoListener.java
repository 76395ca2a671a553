package com.fentador.desktop.view.look;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * No button: hides the dialog, then reports NO to its listeners.
 */
class NoListener implements ActionListener {

	final ChoiceDialog owner;

	NoListener(ChoiceDialog owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent evt) {
		owner.setVisible(false);
		owner.notifyListeners(Choice.NO);
	}

}
