/*
 * Closes the unlock dialog and reports success to its callbacks.
 */
package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;

class DismissAndNotifyListener implements DialogResultListener {

	final UnlockListener dialog;

	DismissAndNotifyListener(UnlockListener unlockListener) {
		this.dialog = unlockListener;
	}

	/**
	 * Whatever choice arrives, the dialog is hidden first and then every listener receives true,
	 * so each listener must be a BooleanCallback.
	 */
	public void onResult(Choice result) {
		dialog.dialog.setVisible(false);
		for (int i = 0; i < dialog.dialog.listeners.size(); i++) {
			((BooleanCallback) dialog.dialog.listeners.get(i)).onResult(true);
		}
	}

}
