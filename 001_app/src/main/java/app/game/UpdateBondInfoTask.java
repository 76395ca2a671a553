package app.game;

import java.util.logging.Level;

class UpdateBondInfoTask extends AsyncTask {

	final Identifier user;
	final AccountSelectionListener parent;

	UpdateBondInfoTask(AccountSelectionListener parent, Identifier user) {
		this.parent = parent;
		this.user = user;
	}

	/** {@inheritDoc} */
	@Override
	public Object compute() {
		// Failures are only logged as warnings. The result is always null, so the caller never
		// sees an error.
		try {
			App.getGame().getBondService().update(user);
		} catch (Exception e) {
			FriendsPanel.log.log(Level.WARNING
					, new StringBuilder().append("Cannot update bond info: ")
						.append((e != null) ? e.getMessage() : "null").toString());
		}
		return null;
	}
}
