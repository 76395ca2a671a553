package app.game;

/**
 * Callback that runs a search on the given forum panel.
 */
class ActionAdapter implements Callback3 {
	ActionAdapter(StartupPanel forumSearchPanel) {
		f = forumSearchPanel;
	}

	public void run() {
		f.checkStartup();
	}

	final StartupPanel f;
}
