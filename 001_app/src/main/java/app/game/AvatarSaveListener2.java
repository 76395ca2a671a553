/*
 * Entity listener that enables the owning AccountPage's avatar save button when an avatar is
 * added, and does nothing on removal.
 */
package app.game;

class AvatarSaveListener2 implements EntityListener {
	
	final AccountPage panel;
	
	AvatarSaveListener2(AccountPage panel) {
		this.panel = panel;
	}

	public void entityAdded(Avatar entity) {
		// enable save button
        panel.avatarSaveButton.setEnabled(true);
	}

	public void entityRemoved(Avatar entity) {
		// ignore
	}
	
}
