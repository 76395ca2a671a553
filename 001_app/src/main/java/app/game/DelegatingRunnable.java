/*
 * Runnable that, when run, calls onFinished on its owning background task.
 */
package app.game;

class DelegatingRunnable implements Runnable {

	final BackgroundTask owner;

	DelegatingRunnable(BackgroundTask owner) {

		this.owner = owner;
	}

	public void run() {
		owner.onFinished();
	}
}
