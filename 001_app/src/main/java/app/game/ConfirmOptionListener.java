package app.game;

/**
 * Opens the mail centre once the login window reports a login; a cancelled login opens nothing.
 */
class ConfirmOptionListener implements BooleanCallback2 {

	final MailCenterPanel owner;

	ConfirmOptionListener(MailCenterPanel owner) {
		this.owner = owner;
	}

	public void onResult(boolean loggedIn) {
		if (loggedIn) {
			new MailCenterView(owner).setVisible(true);
		}
	}
}
