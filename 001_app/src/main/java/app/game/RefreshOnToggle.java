package app.game;

/**
 * Refreshes the owner's owner once the toggle is confirmed.
 */
class RefreshOnToggle implements BooleanCallback2 {
	final UpgradeCheckListener2 owner;

	RefreshOnToggle(UpgradeCheckListener2 listener) {
		super();
		this.owner = listener;
	}

	public void onResult(boolean confirmed) {
		if (confirmed)
			this.owner.owner.refresh();
	}
}
