package app.game;

class AppendTextTask implements Runnable {

	final VerificationCallback owner;
	final String text;
	
	AppendTextTask(VerificationCallback owner, String text) {
		this.owner = owner;
		this.text = text;
	}

	/**
	 * Appends the localised line and then shows the OK button, so the dialog can be closed.
	 */
	public void run() {
		owner.textPane.appendHtml(" - " + Messages.get(text) + "<br>");
		owner.button.setVisible(true);
	}
}
