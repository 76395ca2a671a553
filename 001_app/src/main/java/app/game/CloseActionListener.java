package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Any action closes the game panel with the answer Cancel (not confirmed).
 */
class CloseActionListener implements ActionListener {

	final GamePanel target;
	
	CloseActionListener(GamePanel target) {
		this.target = target;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		target.close(false);
	}
}
