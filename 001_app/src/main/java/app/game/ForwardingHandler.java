package app.game;

class ForwardingHandler implements Handler {
	final MainScreen target;
	final GameRealmsPanel owner;
	
	ForwardingHandler(GameRealmsPanel gameRealmsPanel, MainScreen mainScreen) {
		this.owner = gameRealmsPanel;
		this.target = mainScreen;
	}

	/**
	 * Passes every event on to the main screen unchanged.
	 */
	public void handle(Event e) {
		target.openRealmDetails(e);
	}
	
}
