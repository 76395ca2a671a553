/*
 * Plays a click sound when audio is enabled, then calls reset(null, null) on its ResetTarget.
 */
package app.game;

import com.fentador.desktop.view.look.ButtonClickSound;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetListener implements ActionListener {

	final ResetTarget owner;
	
	ResetListener(ResetTarget owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		if (Settings.isPlayAudio()) {
			ButtonClickSound.play();
		}
		this.owner.reset(null, null);
	}
}
