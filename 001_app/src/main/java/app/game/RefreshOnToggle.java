package app.game;

/**
 * Opens the map utility of the owner's owner once logged in.
 */
class RefreshOnToggle implements BooleanCallback2 {
	final UpgradeCheckListener2 owner;

	RefreshOnToggle(UpgradeCheckListener2 listener) {
		super();
		this.owner = listener;
	}

	public void onResult(boolean confirmed) {
		if (confirmed)
			this.owner.owner.openMapUtility();
	}
}
