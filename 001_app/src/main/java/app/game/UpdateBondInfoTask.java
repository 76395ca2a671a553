/*
 * Background task that calls block on the clan bond control for the given user. Any failure is
 * logged as a warning, and the task always returns null.
 */
package app.game;

import java.util.logging.Level;

class UpdateBondInfoTask extends BackgroundTask {

	final Player2 user;
	final AccountSelectionListener parent;

	UpdateBondInfoTask(AccountSelectionListener parent, Player2 user) {
		this.parent = parent;
		this.user = user;
	}

	/** {@inheritDoc} */
	@Override
	public Object compute() {
		try {
			App.getGame().getClanBondControl().block(user);
		} catch (Exception e) {
			// A failure is only logged; no error is shown to the user.
			FriendsPanel.log.log(Level.WARNING
					, new StringBuilder().append("Cannot update bond info: ")
						.append((e != null) ? e.getMessage() : "null").toString());
		}
		return null;
	}
}
