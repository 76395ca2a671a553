/*
 * On any action event, starts a SubmitTask for the owning frame; the stored PlayScreen is
 * reachable through this listener, which the task receives.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogOpenListener implements ActionListener {
	final PlayScreen target;
	final TitledFrame owner;

	DialogOpenListener(TitledFrame owner, PlayScreen screen) {
		this.owner = owner;
		this.target = screen;
	}

	public void actionPerformed(ActionEvent e) {
		(new SubmitTask(this, owner)).start();
	}
}
