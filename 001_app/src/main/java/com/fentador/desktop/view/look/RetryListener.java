package com.fentador.desktop.view.look;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Retry button: hides the dialog, then reports RETRY to its listeners.
 */
class RetryListener implements ActionListener {

	final ChoiceDialog owner;

	RetryListener(ChoiceDialog owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent evt) {
		owner.setVisible(false);
		owner.notifyListeners(Choice.RETRY);
	}

}
