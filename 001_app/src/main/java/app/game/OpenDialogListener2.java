/*
 * On action, opens a ViewUserDialog for the friends panel, registering that panel as the dialog's
 * listener before showing it.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenDialogListener2 implements ActionListener {

	final FriendsPanel owner;

	OpenDialogListener2(FriendsPanel owner) {
		this.owner = owner;

	}

	public void actionPerformed(ActionEvent e) {
		 final ViewUserDialog dialog = new ViewUserDialog(owner);
	     dialog.addListener(owner);
	     dialog.setVisible(true);
	}

}
