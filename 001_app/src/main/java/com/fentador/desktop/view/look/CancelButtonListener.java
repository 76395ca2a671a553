/*
 * Hides the dialog and then passes Choice.OPTION_2 to the dialog's listeners, so a listener sees
 * the choice only after the dialog is already hidden.
 */
package com.fentador.desktop.view.look;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelButtonListener implements ActionListener {

	final ChoiceDialog dialog;

	CancelButtonListener(ChoiceDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// set the value
		dialog.setVisible(false);
		dialog.notifyListeners(Choice.OPTION_2);
	}

}
