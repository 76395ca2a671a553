package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;

/**
 * Once the clan-registered message is closed, the account screen is shown again with the new clan.
 */
class LookChangeListener implements DialogResultListener {
	final ClanRegisterTask task;

	LookChangeListener(ClanRegisterTask task) {
		this.task = task;
	}

	public void onResult(Choice choice) {
		task.parent.panel.onCancel();
	}
}
