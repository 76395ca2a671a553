package app.game;

class RefreshTask implements Runnable {
	final Target tourney;
	final MainFrame this$0;

	RefreshTask(MainFrame mainFrame, Target tourney) {
		this$0 = mainFrame;
		this.tourney = tourney;
	}

	/**
	 * Loads the tourney with the frame's current game at run time, not when the task was created.
	 */
	public void run() {
		MainFrame.load(this$0, tourney,
				this$0.game);
	}
}
