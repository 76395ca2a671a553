package app.game;

class ToggleStateListener implements ToggleCallback {
	final Controller2 owner;

	ToggleStateListener(Controller2 controller) {
		super();
		this.owner = controller;
	}

	/**
	 * Nothing happens unless confirmed; the owner is closed first and its state reset after.
	 */
	public void onToggle(boolean confirmed) {
		if (confirmed) {
			this.owner.close();
			this.owner.state.reset();
		}
	}
}
