package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;

/**
 * Hides the download dialog once the error message is closed, whatever the choice.
 */
class HiddenPanelListener implements DialogResultListener {
	final ErrorMessageTask task;

	HiddenPanelListener(ErrorMessageTask task) {
		this.task = task;
	}

	public void onResult(Choice choice) {
		task.dialogOwner.dialog.setVisible(false);
	}
}
