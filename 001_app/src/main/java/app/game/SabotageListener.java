/*
 * Button handler that plays a click sound when audio is enabled in Settings, runs the sabotage
 * action through ActionDialog.performAction, then hides the dialog it was built with.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.fentador.desktop.view.look.ButtonClickSound;

class SabotageListener implements ActionListener {

	final ActionDialog dialog;
	
	SabotageListener(ActionDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void actionPerformed(ActionEvent event) {
		// click
		if (Settings.isPlayAudio()) ButtonClickSound.play();
		
		// perform the sabotage action
		ActionDialog.performAction(dialog, ActionType.SABOTAGE);
		
		// close the parent
		dialog.setVisible(false);
	}

}
