package app.game;

/**
 * Callback that runs a search on the given forum panel.
 */
class ActionAdapter implements Callback3 {
	ActionAdapter(ForumSearchPanel forumSearchPanel) {
		f = forumSearchPanel;
	}

	public void run() {
		f.search();
	}

	final ForumSearchPanel f;
}
