package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;

/** Retry runs the failed game update again; any other choice leaves the game as it is. */
class RetryDialogListener implements DialogResultListener {
	final UpdateTask task;

	RetryDialogListener(UpdateTask task) {
		this.task = task;
	}

	public void onResult(Choice choice) {
		if (choice == Choice.RETRY) {
			task.panel.busyPanel.setVisible(true);
			new UpdateTask(task.panel).start();
		}
	}
}
