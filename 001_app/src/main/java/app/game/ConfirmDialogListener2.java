/*
 * Starts a DeleteTask on the owner's game only when the confirmation dialog closes with OK; any
 * other choice does nothing.
 */
package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;

class ConfirmDialogListener2 implements DialogResultListener {
	final DeleteListener owner;

	ConfirmDialogListener2(DeleteListener deleteListener) {
		owner = deleteListener;
	}

	public void onResult(Choice result) {
		if (result == Choice.OK)
			(new DeleteTask(this, owner.game))
					.start();
	}
}
