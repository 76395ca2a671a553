package app.game;

import java.awt.event.ActionEvent;

/**
 * Hides the View User dialog; a found account is first passed to the dialog's listeners' onBlocked.
 */
class UserSelectionListener implements PanelListener {

	final ViewUserDialog dialog;

	UserSelectionListener(ViewUserDialog dialog) {
		this.dialog = dialog;
	}

	public void onAccount(Player2 account) {
		dialog.setVisible(false);
		for (int i = 0; i < dialog.listeners.size(); i++) {
			((GameEventListener) dialog.listeners.get(i)).onBlocked(account);
		}
	}

	public void onAction(ActionEvent e) {
		dialog.setVisible(false);
	}
}
