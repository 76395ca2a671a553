package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;

/**
 * YES starts the tutorial; any other answer goes on to the games.
 */
class ConfirmDialogListener implements DialogResultListener {
	final TutorialPromptListener owner;

	ConfirmDialogListener(TutorialPromptListener owner) {
		this.owner = owner;
	}

	public void onResult(Choice choice) {
		if (choice == Choice.YES) {
			owner.parentPanel.startTutorial();
		} else {
			owner.parentPanel.openGames();
		}
	}
}
