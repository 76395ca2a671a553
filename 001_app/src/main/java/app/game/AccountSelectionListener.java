package app.game;

class AccountSelectionListener implements PacketHandler {
	final BlockUserListener owner;

	AccountSelectionListener(BlockUserListener blockUserListener) {
		owner = blockUserListener;
	}

	public void accept(Player2 account) {
		// A null account skips the task but is still passed on to onBlocked.
		if (account != null)
			new UpdateBondInfoTask(this, account).start();

		owner.owner.onBlocked(account);
	}
}
