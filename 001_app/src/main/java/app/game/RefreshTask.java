package app.game;

class RefreshTask implements Runnable {
	final Entry tourney;
	final MainFrame this$0;

	RefreshTask(MainFrame mainFrame, Entry tourney) {
		this$0 = mainFrame;
		this.tourney = tourney;
	}

	/**
	 * Loads the tourney with the frame's current game at run time, not when the task was created.
	 */
	public void run() {
		this$0.updateButtons(tourney, this$0.game);
	}
}
