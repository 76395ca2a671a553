/*
 * Checks in the background whether the logged-in user's account summary contains all the rules in
 * Universe.rTourneyAdminFlag and stores the answer in the owner panel's admin flag. compute()
 * returns null on success or the caught exception. onFinished() enables the admin button whenever
 * no exception occurred, even when the flag came out false.
 */
package app.game;

import java.util.logging.Level;

import javax.swing.JButton;

class AdminCheckTask extends BackgroundTask {
	final RealmPanel3 owner;
	final JButton adminButton;
	
	AdminCheckTask(RealmPanel3 owner, JButton adminButton) {
		this.owner = owner;
		this.adminButton = adminButton;
	}
	
	@Override
	public Object compute() {
		try {
			ServerSession session = App.getGame().getUserControl();
			GameOptions response = session.getSummary(session.getUserId());
			owner.admin = response.getRules().containsAll(Universe.rTourneyAdminFlag);
			return null;	
		} catch (Exception e) {
			RealmPanel3.log.log(Level.WARNING, "Cannot retrieve account data: " + (e != null ? e.getMessage() : "null"));
			return e;
		}
	}

	@Override
	public void onFinished() {
		Object e = waitForResult();
		if (e == null) {
			adminButton.setEnabled(true);
		}
	}
}
