package app.game;

import java.util.logging.Level;

import javax.swing.SwingUtilities;

/**
 * Waits the given time, then hides the popup on the event thread.
 */
class DelayedReset implements Runnable {

	final long duration;
	final MessagePopup owner;

	DelayedReset(long duration, MessagePopup owner) {
		this.duration = duration;
		this.owner = owner;
	}

	public void run() {
		try {
			Thread.sleep(duration);
		} catch (InterruptedException e) {
			MessagePopup.logger.log(Level.FINE, "Popup wait interrupted.", e);
		}
		SwingUtilities.invokeLater(new HideWindowTask(this));
	}
}
