/*
 * A button press plays the click sound only when audio is enabled, fires SUPPORT on the dialog,
 * then hides the dialog.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.fentador.desktop.view.look.ButtonClickSound;

class SupportButtonListener implements ActionListener {
	final ActionDialog dialog;

	SupportButtonListener(ActionDialog dialog) {
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent e) {
		if (Settings.isPlayAudio()) {
			ButtonClickSound.play();
		}
		dialog.fireEvent(ActionType.SUPPORT);
		dialog.setVisible(false);
	}
}
