/*
 * Plays the click sound when audio is on, reports a DISBAND action to the owning ActionDialog,
 * then hides that dialog.
 */
package app.game;

import com.fentador.desktop.view.look.ButtonClickSound;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DisbandListener implements ActionListener {
	final ActionDialog this$0;

	DisbandListener(ActionDialog actionPanel) {
		this$0 = actionPanel;
	}

	public void actionPerformed(ActionEvent e) {
		if (Settings.isPlayAudio())
			ButtonClickSound.play();
		this$0.fireEvent(
				ActionType.DISBAND);
		this$0.setVisible(false);
	}
}
