/*
 * Handles a click on the move button of an action dialog: plays a click sound if audio is on,
 * reports MOVE to the dialog, then hides it.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.fentador.desktop.view.look.ButtonClickSound;

class MoveActionListener2 implements ActionListener {

	final ActionDialog dialog;

	MoveActionListener2(ActionDialog dialog) {
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent e) {
		if (Settings.isPlayAudio()) {
			ButtonClickSound.play();
		}
		dialog.fireEvent(ActionType.MOVE);
		dialog.setVisible(false);
	}
}
