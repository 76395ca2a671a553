package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FlagToggleListener implements ActionListener {

	final GamePanel target;
	
	FlagToggleListener(GamePanel panel) {
		target = panel;
	}
	
	/**
	 * Closes the panel with the answer OK (confirmed).
	 */
	public void actionPerformed(ActionEvent event) {
		target.close(true);
	}

}
