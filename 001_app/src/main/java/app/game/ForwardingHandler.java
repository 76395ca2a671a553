package app.game;

class ForwardingHandler implements Handler {
	final MainScreen target;
	final GameRealmsPanel owner;
	
	ForwardingHandler(GameRealmsPanel gameRealmsPanel, MainScreen mainScreen) {
		this.owner = gameRealmsPanel;
		this.target = mainScreen;
	}

	/**
	 * The league realm opens the league screen.
	 */
	public void handle(Event e) {
		target.openLeague();
	}
	
}
