/*
 * Button listener that opens the clan editing screen of the given AccountScreen on any action
 * event; the event itself is ignored.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the clan editing screen.
 */
class ActionTrigger implements ActionListener {
	final ClanManagerPanel owner;
	final AccountScreen target;

	ActionTrigger(ClanManagerPanel owner, AccountScreen target) {
		this.owner = owner;
		this.target = target;
	}

	public void actionPerformed(ActionEvent e) {
		target.showEditClan();
	}
}
