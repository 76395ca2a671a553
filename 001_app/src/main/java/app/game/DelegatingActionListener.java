/*
 * Forwards every action event to the target controller's startTutorial and ignores the event's
 * contents.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DelegatingActionListener implements ActionListener {
	final Controller2 target;

	DelegatingActionListener(Controller2 target) {
		this.target = target;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		target.startTutorial();
	}
}
