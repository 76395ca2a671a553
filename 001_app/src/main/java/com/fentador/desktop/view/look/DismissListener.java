/*
 * Button action that hides the choice dialog first and then reports YES, so listeners find the
 * dialog already closed.
 */
package com.fentador.desktop.view.look;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DismissListener implements ActionListener {

	final ChoiceDialog dialog;

	DismissListener(ChoiceDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		dialog.setVisible(false);
		dialog.notifyListeners(Choice.YES);
	}

}
