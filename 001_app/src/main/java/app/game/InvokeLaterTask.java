package app.game;

import javax.swing.SwingUtilities;

class InvokeLaterTask implements Runnable {

	final BackgroundTask task;
	final Runnable callback;
	
	InvokeLaterTask(BackgroundTask task, Runnable callback) {
		this.task = task;
		this.callback = callback;
	}

	/**
	 * The thread handle is cleared even if compute or setValue throws. The callback is queued on the Swing
	 * event thread only when both complete normally.
	 */
	@Override
	public void run() {
		try {
			task.setValue(task.compute());
		} finally {
			task.worker.clearThread();
		}
		SwingUtilities.invokeLater(callback);
	}

}
