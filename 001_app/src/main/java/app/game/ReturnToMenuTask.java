package app.game;

class ReturnToMenuTask implements Runnable {

	final GameStatusPoller owner;
	
	ReturnToMenuTask(GameStatusPoller owner) {
		this.owner = owner;
	}

	/**
	 * Hides the menu view, clears the wait view and advances the director (WAIT leads to the next turn).
	 */
	public void run() {
		owner.owner.menuView.setShown(false);
		owner.owner.waitView.setNextTurn((Clock)null);
		owner.owner.director.advance();
	}
}
