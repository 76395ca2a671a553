/*
 * Opens an input dialog over the friends panel, titled with the translated Block User label, and
 * hands the entered account to an AccountSelectionListener that holds this listener.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BlockUserListener implements ActionListener {

	final FriendsPanel owner;

	BlockUserListener(FriendsPanel owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		InputDialog dialog = new InputDialog(this.owner, Messages.get("label.BlockUser[i18n]: Block User"));
		dialog.addListener(new AccountSelectionListener(this));
		dialog.setVisible(true);
	}
}
