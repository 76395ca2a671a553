/*
 * Handles a click on the build-tower button of an action dialog: plays a click sound if audio is
 * on, reports BUILD_TOWER to the dialog, then hides it.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.fentador.desktop.view.look.ButtonClickSound;

class BuildTowerActionListener implements ActionListener {

	final ActionDialog dialog;

	BuildTowerActionListener(ActionDialog dialog) {
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent e) {
		if (Settings.isPlayAudio()) {
			ButtonClickSound.play();
		}
		dialog.fireEvent(ActionType.BUILD_TOWER);
		dialog.setVisible(false);
	}

}
