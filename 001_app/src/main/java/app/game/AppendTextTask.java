package app.game;

class AppendTextTask implements Runnable {

	final VerificationCallback owner;
	final String text;
	
	AppendTextTask(VerificationCallback owner, String text) {
		this.owner = owner;
		this.text = text;
	}

	/**
	 * Appends the localised line and then shows the dialog, so each new message brings the dialog
	 * back into view.
	 */
	public void run() {
		owner.messagePane.appendText(" - " + Messages.get(text) + "<br>");
		owner.dialog.setVisible(true);
	}
}
