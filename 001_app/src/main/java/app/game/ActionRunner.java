package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionRunner implements ActionListener {

	// the source
	final Slot slot;
	
	// the owner
	final MemberActionPanel panel;
	
	/**
	 * Creates new event listener.
	 * @param owner
	 * @param listener
	 */
	ActionRunner(final MemberActionPanel owner, final Slot listener) {
		this.panel = owner;
		this.slot = listener;
	}
	
	/**
	 * Every click starts a new MemberRoleWorker, so repeated clicks run several workers.
	 */
	public void actionPerformed(ActionEvent e) {
		MemberRoleWorker worker = new MemberRoleWorker(this, panel);
		worker.execute();
	}	
}
