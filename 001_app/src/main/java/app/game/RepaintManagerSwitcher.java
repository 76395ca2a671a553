package app.game;

import javax.swing.RepaintManager;

/**
 * Installs the repaint manager that reports Swing requests made outside the event thread.
 */
public final class RepaintManagerSwitcher {

	private RepaintManagerSwitcher() {
	}

	public static void install() {
		RepaintManager.setCurrentManager(new ThreadCheckingRepaintManager());
	}
}
