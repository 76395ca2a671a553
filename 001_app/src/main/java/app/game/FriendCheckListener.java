package app.game;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class FriendCheckListener implements ItemListener {

	/**
	 * The owner.
	 */
	final ProfilePanel panel;

	FriendCheckListener(ProfilePanel panel) {
		this.panel = panel;
	}

	public void itemStateChanged(ItemEvent event) {
		// update friends
		new BondUpdateTask3(this).start();

		// The checkbox state after the change picks between onFriendAdded and onFriendRemoved for
		// the shown account.
		if (this.panel.friendCheckBox.isSelected()) {
			this.panel.onFriendAdded(this.panel.account);
		}else{
			this.panel.onFriendRemoved(this.panel.account);
		}
	}
}
