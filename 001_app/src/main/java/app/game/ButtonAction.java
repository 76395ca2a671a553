package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonAction implements ActionListener {
	final MenuScreen target;
	final MyGamesPanel owner;

	ButtonAction(MyGamesPanel owner, MenuScreen target) {
		this.owner = owner;
		this.target = target;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The owner panel is kept but unused here; the click only opens the new game setup.
		target.openNewGame();
	}
}
