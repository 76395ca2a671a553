package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Any action clears the busy state of the game panel.
 */
class CloseActionListener implements ActionListener {

	final GamePanel target;
	
	CloseActionListener(GamePanel target) {
		this.target = target;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		target.setBusy(false);
	}
}
