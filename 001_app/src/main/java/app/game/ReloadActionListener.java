/*
 * Every action event opens clan creation through the target account screen, whatever the event's
 * contents.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReloadActionListener implements ActionListener {
	final AccountScreen target;
	final ClanManagerPanel owner;
	
	ReloadActionListener(ClanManagerPanel owner, AccountScreen target) {
		this.owner = owner;
		this.target = target;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		// New clan: opens the clan creation.
		target.showCreateClan();
	}
}
