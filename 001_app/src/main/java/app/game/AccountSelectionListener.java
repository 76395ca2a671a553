package app.game;

class AccountSelectionListener implements PacketHandler {
	final BlockUserListener owner;

	AccountSelectionListener(BlockUserListener blockUserListener) {
		owner = blockUserListener;
	}

	public void accept(Player2 account) {
		// A null account skips the task but is still passed on to accountChosen.
		if (account != null)
			new AccountTask(this, account).execute();

		owner.owner.accountChosen(account);
	}
}
