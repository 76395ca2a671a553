/*
 * Shows an upload-success info dialog over the upload thread's dialog and attaches a
 * HideOnCloseListener, which holds this task, to that dialog.
 */
package app.game;

import com.fentador.desktop.view.look.ErrorDialog;

class UploadSuccessTask implements Runnable {

	final MapUploadThread thread;

	UploadSuccessTask(MapUploadThread thread) {
		this.thread = thread;
	}

	public void run() {
		ErrorDialog info = ErrorDialog.showInfo(this.thread.dialog,
				  Messages.get("title.UploadSuccessful[i18n]: Upload Successful"),
				  Messages.get("text.UploadSuccessful[i18n]: Congratulations, you have successfully uploaded your asset. Thanks!"));
		info.addListener(new HideOnCloseListener(this));
	}
}
