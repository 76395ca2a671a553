package com.fentador.desktop.view.look;

import app.game.BackgroundTask;

class DialogTask extends BackgroundTask {

	final AsyncDialogHost owner;

	DialogTask(AsyncDialogHost owner) {
		this.owner = owner;
	}

	/**
	 * @see BackgroundTask#compute()
	 */
	@Override
	public Object compute() {
		// Delegates to the owner. onFinished then reads the value through waitForResult.
		return owner.computeResult();
	}

	/**
	 * @see BackgroundTask#onFinished()
	 */
	@Override
	public void onFinished() {
		// close dialog
		if (owner.dialog != null) {
			// Hides the owner's dialog, if any, before handing the result to the owner.
			owner.dialog.setVisible(false);
		}
		// get background result
		Object res = waitForResult();
		// notify owner
		owner.setResult(res);
	}

}
