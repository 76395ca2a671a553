/*
 * Each button press calls openHelp on the main screen given at construction; the event itself is
 * ignored.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the standings screen.
 */
class StandingsOpenListener implements ActionListener {
	final GameRealmsPanel owner;
	final MainScreen target;

	StandingsOpenListener(GameRealmsPanel owner, MainScreen target) {
		this.owner = owner;
		this.target = target;
	}

	public void actionPerformed(ActionEvent e) {
		target.openHelp();
	}
}
