/*
 * On click, starts a new UserLookupTask with this handler and the owning admin panel; the event is
 * ignored.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowReportListener implements ActionListener {
	final UserAdminPanel owner;
	ShowReportListener(UserAdminPanel owner) {
		this.owner = owner;
	}
		
	public void actionPerformed(ActionEvent e) {
        new UserLookupTask(this, owner).start();
    }
}
