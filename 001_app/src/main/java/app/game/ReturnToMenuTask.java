package app.game;

class ReturnToMenuTask implements Runnable {

	final GameController owner;
	
	ReturnToMenuTask(GameController owner) {
		this.owner = owner;
	}

	/**
	 * Closes the menu view, clears the wait view and then shows the menu.
	 */
	public void run() {
		owner.mainFrame.menuView.close();
		owner.mainFrame.waitView.update((Clock)null);
		owner.mainFrame.director.showMenu();
	}
}
