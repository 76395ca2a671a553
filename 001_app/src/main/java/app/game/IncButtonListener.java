/*
 * Plays the click sound when audio is on, then tells every value listener of the spinner which of
 * its increase buttons was pressed.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.fentador.desktop.view.look.ButtonClickSound;

class IncButtonListener implements ActionListener {
	final Spinner panel;

	IncButtonListener(Spinner panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent event) {
		if (Settings.isPlayAudio()) {
			ButtonClickSound.play();
		}
		for (int i = 0; i < panel.incButtons.length; i++) {
			if (event.getSource() == panel.incButtons[i]) {
				// Buttons are counted from the end, so with three buttons the first one passes 2
				// and the last one passes 0.
				for (int j = 0; j < panel.listeners.size(); j++) {
					((ValueListener) panel.listeners.get(j)).increase(panel.incButtons.length - i - 1);
				}
			}
		}
	}
}
