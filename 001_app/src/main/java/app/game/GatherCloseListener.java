/*
 * Closes an action dialog: it plays a click when audio is enabled, fires the GATHER event, then
 * hides the dialog.
 */
package app.game;

import com.fentador.desktop.view.look.ButtonClickSound;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GatherCloseListener implements ActionListener {

	final ActionDialog dialog;

	GatherCloseListener(ActionDialog dialog) {
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent e) {
		if (Settings.isPlayAudio())
			ButtonClickSound.play();
		// The event is fired before the dialog is hidden, so listeners run while it is still
		// visible.
		dialog.fireEvent(ActionType.GATHER);
		dialog.setVisible(false);
	}
}
