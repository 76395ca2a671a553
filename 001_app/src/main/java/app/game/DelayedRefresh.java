/*
 * Waits 20 ms on its own thread, then queues a DirectorRefreshTask on the Swing event thread.
 */
package app.game;

import java.util.logging.Level;

import javax.swing.SwingUtilities;

class DelayedRefresh implements Runnable {
	final GamePanel2 owner;
	DelayedRefresh(GamePanel2 owner) {
			this.owner = owner;
	}
	
	@Override
	public void run() {
			try {
					// short pause before the refresh runs
					Thread.sleep(20);
			} catch (InterruptedException e) {
					// An interrupt is only logged; the refresh below is still queued.
					GamePanel2.logger.log(Level.SEVERE, "Error during sleep.", e);
			}
			SwingUtilities.invokeLater(new DirectorRefreshTask(this));
	}
}
