package app.game;

import java.util.logging.Level;

/**
 * Loads the accounts found under the uid of an AccountsPanel and shows one AccountButton each;
 * a failure shows the error label instead.
 */
class AccountListLoader extends BackgroundTask {

	final AccountsPanel owner;
	final String uid;

	AccountListLoader(AccountsPanel owner) {
		this.owner = owner;
		this.uid = owner.uid;
	}

	@Override
	public Object compute() {
		try {
			return App.getGame().getUserControl().listRangeByName(uid, 0, Integer.MAX_VALUE);
		} catch (Exception e) {
			return e;
		}
	}

	@Override
	public void onFinished() {
		Object result = waitForResult();
		// a newer load has been started meanwhile: its result counts
		if (uid != owner.uid) {
			return;
		}
		owner.busyPanel.setVisible(false);
		if (result instanceof Exception) {
			AccountsPanel.log.log(Level.WARNING, "Cannot load accounts.", (Exception) result);
			owner.errorLabel.setText(Messages.get("error.NoData[i18n]: No Data"));
			owner.errorLabel.setVisible(true);
		} else {
			AccountKey accounts = (AccountKey) result;
			owner.accountsPanel.removeAll();
			for (int i = 0; i < accounts.size(); i++) {
				AccountButton button = new AccountButton((Player2) accounts.get(i));
				button.setForeground(owner.coloring);
				button.addListener(owner);
				owner.accountsPanel.add(button);
			}
			owner.contentPanel.setVisible(true);
			owner.contentPanel.revalidate();
			owner.contentPanel.repaint();
		}
	}
}
