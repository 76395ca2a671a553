/*
 * Runnable that updates the main frame's buttons for the given entry and the frame's current game.
 */
package app.game;

class RefreshTask implements Runnable {
	final Entry tourney;
	final MainFrame owner;

	RefreshTask(MainFrame mainFrame, Entry tourney) {
		owner = mainFrame;
		this.tourney = tourney;
	}

	public void run() {
		owner.updateButtons(tourney, owner.game);
	}
}
