/*
 * On action, replaces the editor's saved avatar with a new Avatar built from the shown avatar's
 * id. It then disables the keep button and the reset button when one exists, and calls
 * entityRemoved on each registered listener.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AvatarSaveListener3 implements ActionListener {

	final AvatarEditor owner;
	
	AvatarSaveListener3(AvatarEditor owner) {
		this.owner = owner;
	}
	
	
    public void actionPerformed(ActionEvent e) {
		owner.original = new Avatar(owner.avatarPanel.getAvatar().getId());
		owner.keepButton.setEnabled(false);
		if (owner.resetButton != null) {
			owner.resetButton.setEnabled(false);
		}
		
		// notify listeners
		for (int i = 0; i < owner.listeners.size(); i++) {
			((EntityListener) owner.listeners.get(i)).entityRemoved(owner.avatarPanel.getAvatar());
		}
	}
	
	
}
