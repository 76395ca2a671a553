/*
 * Shows an error dialog over the owner's dialog with the localized exception message, and attaches
 * a HiddenPanelListener built around this task to that dialog.
 */
package app.game;

class ErrorMessageTask implements Runnable {

	final Exception error;
	final ProgressLoader dialogOwner;

	ErrorMessageTask(ProgressLoader dialogOwner, Exception error) {
		this.dialogOwner = dialogOwner;
		this.error = error;
	}

	public void run() {

		// display application error
		String message = error != null ? error.getMessage() : "null";
		// A null or empty message falls back to the exception's toString.
		if (message == null || message.equals("")) message = "" + error;
		com.fentador.desktop.view.look.ErrorDialog.show(dialogOwner.dialog, Messages.get(message)).addListener(new HiddenPanelListener(ErrorMessageTask.this));
	}
}
