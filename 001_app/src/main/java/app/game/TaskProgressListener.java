/*
 * Sends each progress value to the Swing event thread and returns false once the upload dialog's
 * cancel flag is set.
 */
package app.game;

import javax.swing.SwingUtilities;

class TaskProgressListener implements Options {
	final MapUploadThread task;

	TaskProgressListener(MapUploadThread owner) {
		task = owner;
	}

	public boolean onProgress(double value) {
		SwingUtilities.invokeLater(new ProgressUpdater(this, value));
		return !task.dialog.cancel;
	}
}
