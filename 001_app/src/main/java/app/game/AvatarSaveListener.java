/*
 * Handles the avatar save button: disables it against double clicks, then starts a SaveAvatarTask
 * that is given this listener so it can reach the page.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AvatarSaveListener implements ActionListener {

	final AccountPage panel;
	
	AvatarSaveListener(AccountPage panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		// disable.. no double-clicking for save
		panel.avatarSaveButton.setEnabled(false);
		
		// start task...
		new SaveAvatarTask(this).start();
	}
}
