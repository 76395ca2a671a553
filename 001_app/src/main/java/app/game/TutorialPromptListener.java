/*
 * Opens the games view directly once the tutorial is recorded as done, and otherwise first asks
 * whether to play the tutorial.
 */
package app.game;

import com.fentador.desktop.view.look.ErrorDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TutorialPromptListener implements ActionListener {

	final Controller2 parentPanel;

	TutorialPromptListener(Controller2 parentPanel) {
		this.parentPanel = parentPanel;
	}

	public void actionPerformed(ActionEvent e) {
		if (Settings.isTutorialDone()) {
			parentPanel.openGames();
		} else {
			// ask to launch tutorial
			ErrorDialog.askYesNo(
					parentPanel,
					Messages.get("title.PlayTheTutorial[i18n]: Play the Tutorial?"),
					Messages.get("text.PlayTheTutorial[i18n]: If this is your first time playing, please try out the tutorial. The tutorial explains the basic game-play functionality.<br><br>It only takes <b>three minutes</b> to go through it. Please say YES!"),
					new ConfirmDialogListener(this));
		}
	}

}
