/*
 * Hides the given popup whenever any result arrives, ignoring the message.
 */
package app.game;

class HideOnEventListener implements EventListener {
	
	final Popup dialog;
	
	HideOnEventListener(Popup dialog) { super();
		this.dialog = dialog;
	}

	public void onResult(MailMessage info) {
		dialog.setVisible(false);
	}
	
}
