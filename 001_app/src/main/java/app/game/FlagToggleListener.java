package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FlagToggleListener implements ActionListener {

	final GamePanel target;
	
	FlagToggleListener(GamePanel panel) {
		target = panel;
	}
	
	/**
	 * Only sets the busy flag. Nothing here clears it again.
	 */
	public void actionPerformed(ActionEvent event) {
		target.setBusy(true);
	}

}
