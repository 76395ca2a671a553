/*
 * Opens an UpdateMemberDialog for the owning card's member. Before showing the dialog it registers
 * a forwarder that wraps this action as the dialog's member listener.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MemberDialogAction implements ActionListener {

	final MemberCard owner;

	MemberDialogAction(MemberCard owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		UpdateMemberDialog dialog = new UpdateMemberDialog(owner
			, owner.member);
		dialog.addMemberListener(new EventForwarder3(this));
		dialog.setVisible(true);
	}
}
