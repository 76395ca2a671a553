/*
 * Handles the answer from the leave-clan confirmation dialog.
 */
package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;

class ConfirmationListener implements DialogResultListener {

	final LeaveClanListener owner;

	ConfirmationListener(LeaveClanListener owner) {
		this.owner = owner;
	}

	public void onResult(Choice choice) {
		// Only YES starts a ConnectWorker for the owning listener's parent, and any other choice
		// does nothing.
		if (choice == Choice.YES) {
			new ConnectWorker(this, owner.parent).start();
		}
	}
}
