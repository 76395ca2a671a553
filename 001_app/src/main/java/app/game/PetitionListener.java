/*
 * Disables the clan panel's petition button once a petition call returns a non-null message.
 */
package app.game;

class PetitionListener implements EventListener {

	final ClanDialogListener parent;
	
	PetitionListener(ClanDialogListener parent0) {
		parent = parent0;
	}
	
	public void onResult(MailMessage result) {
		// A null result leaves the button enabled so the player can try again.
		if (result != null) {
			parent.clanPanel.petitionButton.setEnabled(false);
		}
	}
}
