package app.game;

/**
 * Shows the upload error on the upload dialog; closing the message hides the dialog.
 */
class ErrorDialogTask implements Runnable {
	final MapUploadThread owner;
	final Exception error;

	ErrorDialogTask(MapUploadThread owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}

	public void run() {
		String message = error != null ? error.getMessage() : "null";
		if (message == null || message.equals("")) message = "" + error;
		com.fentador.desktop.view.look.ErrorDialog.show(owner.dialog, Messages.get(message)).addListener(new HidePanelListener(this));
	}
}
