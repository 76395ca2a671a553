package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogOpenListener implements ActionListener {
	final PlayScreen this$0;
	final TitledFrame owner;

	DialogOpenListener(TitledFrame owner, PlayScreen screen) {
		this.owner = owner;
		this.this$0 = screen;
	}

	/**
	 * Each click starts a new SubmitTask; nothing prevents overlapping submissions.
	 */
	public void actionPerformed(ActionEvent e) {
		(new SubmitTask(this, owner)).start();
	}
}
