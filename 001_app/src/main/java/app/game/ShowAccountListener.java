/*
 * On action, opens a SendMessageDialog addressed to the owner's account name, with a
 * ForwardingListener3 built from this listener registered before the dialog is shown.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowAccountListener implements ActionListener {

	final ProfilePanel owner;

	ShowAccountListener(ProfilePanel owner) {
		this.owner = owner;

	}

	public void actionPerformed(ActionEvent e) {
		final SendMessageDialog dialog = new SendMessageDialog(owner, owner.account.getName());
		dialog.addListener(new ForwardingListener3(this));
		dialog.setVisible(true);
	}

}
