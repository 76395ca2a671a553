package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshAction implements ActionListener {
		final MessageView target;
		final ViewPanel owner;
		RefreshAction(ViewPanel owner, MessageView target) {
			this.owner = owner;
			this.target = target;
		}
		/**
		 * The button source is not checked; every event opens the target's games to observe.
		 */
		public void actionPerformed(ActionEvent e) {
			target.openLobby();
		}
	}
