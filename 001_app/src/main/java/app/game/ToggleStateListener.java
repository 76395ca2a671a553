package app.game;

class ToggleStateListener implements BooleanCallback2 {
	final Controller2 owner;

	ToggleStateListener(Controller2 controller) {
		super();
		this.owner = controller;
	}

	/**
	 * Nothing happens unless logged in; the intro music stops first, then the realms open.
	 */
	public void onResult(boolean confirmed) {
		if (confirmed) {
			this.owner.stopIntroMusic();
			this.owner.state.openRealms();
		}
	}
}
