/*
 * Label showing a mail icon that, while it is on screen, runs a low-priority worker thread. The
 * worker posts a DirectorVisibilityTask to the Swing event thread every 500 ms. addNotify starts
 * the worker, and removeNotify clears the shared volatile thread field, which ends the worker's
 * loop after its current sleep.
 */
package app.game;

import com.elvovex.lib.base.gui.swing.image.ImageFactory;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Very simple mail indicator.
 */
public class MailIndicator extends JLabel implements Runnable {

	private static Logger log = Logger.getLogger("com.fentador.desktop");

	private static final Icon mailIcon = new ImageIcon(ImageFactory.loadImage("jar:conf/image/act/indicator_mail.png")); //$NON-NLS-1$

	// the director
	GameLoop director;
	
	// blink thread control
	private volatile Thread thread;

	/**
	 * Constructor.
	 */
	public MailIndicator() {
		setIcon(mailIcon);
		if (Settings.isTooltipEnabled()) {
			setToolTipText(Messages.get("text.NoticeToolTip[i18n]: Blinks when you have any new messages waiting."));
		}
	}
	
	public void setDirector(GameLoop director) {
		this.director = director;
	}

	public void setGameLoop(GameLoop director) { setDirector(director); }

	@Override
	public void addNotify() {
		// starts blinker
		super.addNotify();
		// Each addNotify replaces the field, so any older worker sees a different thread and
		// leaves its loop.
		thread = new Thread(this);
		thread.setPriority(Thread.MIN_PRIORITY);
		thread.start();
	}

	@Override
	public void removeNotify() {
		thread = null;
		super.removeNotify();
	}

	public void run() {
		DirectorVisibilityTask blink = new DirectorVisibilityTask(this);

		Thread myThread = Thread.currentThread();
		while (thread == myThread) {
			SwingUtilities.invokeLater(blink);

			// and wait...
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				// An interrupt is only logged and the loop goes on; clearing the thread field is
				// what stops it.
				log.log(Level.SEVERE, "Error during sleep.", e);
			}
		}
	}


}
