package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionRunner implements ActionListener {

	// the source
	final Slot listener;
	
	// the owner
	final MemberActionPanel owner;
	
	/**
	 * Creates new event listener.
	 * @param owner
	 * @param listener
	 */
	ActionRunner(final MemberActionPanel owner, final Slot listener) {
		this.owner = owner;
		this.listener = listener;
	}
	
	/**
	 * Every click starts a new MemberRoleWorker, so repeated clicks run several workers.
	 */
	public void actionPerformed(ActionEvent e) {
		MemberRoleWorker worker = new MemberRoleWorker(this, owner);
		worker.execute();
	}	
}
