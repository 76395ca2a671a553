package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the joinable games of the target view on every action; the owner is only held.
 */
class PanelActionListener implements ActionListener {

    final MessageView target;
	final ViewPanel owner;
	
	PanelActionListener(ViewPanel owner, MessageView target) {
		this.owner = owner;
		this.target = target;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		target.openNewGame();
	}
}
