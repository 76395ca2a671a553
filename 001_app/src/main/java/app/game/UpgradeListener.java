/*
 * Gates joining a game on the edition. In lite mode it shows an upgrade dialog over the panel and
 * stops; otherwise it starts a JoinGameTask with this listener and the panel.
 */
package app.game;

import com.fentador.desktop.view.look.ErrorDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UpgradeListener implements ActionListener {

	final JoinGamePanel owner;
	final GameContext2 screen;
	
	UpgradeListener(JoinGamePanel owner, GameContext2 screen) {
		this.owner = owner;
		this.screen = screen;
	}
	
	public void actionPerformed(ActionEvent e) {
		// The mode is checked on every click, so the outcome follows the current value of
		// App.isLiteMode.
		if (App.isLiteMode()) {
			// LITE -> show upgrade now dialog
			ErrorDialog.show(this.owner,
					  Messages.get("title.UpgradeRequired[i18n]: Please Upgrade!"),
					  Messages.get("text.UpgradeRequired[i18n]: This feature is not available in the LITE version of the game. Please upgrade for full game-play options.<br><br>Go back to the dashboard screen for upgrade instructions."));
		} else {
			// PRO -> proceed...
			new JoinGameTask(this, this.owner).start();
		}
	}
}
