package app.game;

/**
 * Callback that runs the startup check on the given startup panel.
 */
class ActionAdapter implements Callback3 {
	ActionAdapter(StartupPanel startupPanel) {
		f = startupPanel;
	}

	public void run() {
		f.checkStartup();
	}

	final StartupPanel f;
}
