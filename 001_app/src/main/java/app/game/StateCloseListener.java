/*
 * Dialog callback that calls onCancel on the owner panel's state whatever choice the dialog
 * returns.
 */
package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;

class StateCloseListener implements DialogResultListener {

	/**
	 * The owner.
	 */
	final StartupPanel owner;

	StateCloseListener(StartupPanel owner) {
		this.owner = owner;
	}

	public void onResult(Choice choice) {
		this.owner.state.onCancel();
	}

}
