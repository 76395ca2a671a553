/*
 * On each action, opens a new SendMessageDialog over the FriendsPanel and registers a
 * ForwardingListener4 that wraps this listener before making the dialog visible.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenDialogListener3 implements ActionListener {
	final FriendsPanel parent;

	OpenDialogListener3(FriendsPanel parent) {
		this.parent = parent;
	}
	@Override
	public void actionPerformed(ActionEvent e) {
		
		SendMessageDialog dialog = new SendMessageDialog( parent);
		dialog.addListener(new ForwardingListener4(this));
		dialog.setVisible(true);
	}
}
