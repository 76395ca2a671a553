package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;

class ConfirmDeleteListener implements DialogResultListener {
	
	final ResetOrdersAction owner;

	ConfirmDeleteListener(ResetOrdersAction y) {
		owner = y;
	}

	/**
	 * Only YES starts the worker for the outer owner; other choices do nothing.
	 */
	public void onResult(Choice c) {
		if (c == Choice.YES) {
			new PlayWorker(this, owner.parent).start();
		}
	}
	
}
