/*
 * Notifier for a license verification dialog that posts each text update to the Swing event thread
 * as an invokeLater task. clear first waits two seconds on the calling thread, then posts a task
 * that hides the dialog and notifies.
 */
package app.game;

import java.util.logging.Level;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

class VerificationCallback implements Notifier {

	final SimpleHtmlPane textPane;
	final JButton button;
	final LicenseVerificationDialog owner;
	
	VerificationCallback(LicenseVerificationDialog owner, SimpleHtmlPane textPane, JButton button) {
		this.owner = owner;
		this.textPane = textPane;
		this.button = button;
	}
	

	public void setText(String message) {
		SwingUtilities.invokeLater(new LogLineWriter(this, message));
	}

	public void clear() {
		try {
			// The calling thread is held for 2000 ms before the hide task is posted.
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			// If the sleep is interrupted, the interruption is logged and the hide task is still
			// posted.
			LicenseVerificationDialog.logger.log(Level.WARNING, "Error during sleep.", e);
		}

		SwingUtilities.invokeLater(new HideAndNotifyTask(this));
	}

	
	public void append(String message) {
		SwingUtilities.invokeLater(new AppendTextTask(this, message));
	}
	
}
