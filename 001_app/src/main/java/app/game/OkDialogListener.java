/*
 * Starts a ServerCallTask for the owner's owner when the answer is OK; any other choice, including
 * YES, does nothing.
 */
package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;

class OkDialogListener implements DialogResultListener {
	
	final DeleteGameListener owner;

	OkDialogListener(DeleteGameListener w) {
		owner = w;
	}

	public void onResult(Choice c) {
		if (c == Choice.OK) {
			new ServerCallTask(this, owner.owner).execute();
		}
	}
	
}
