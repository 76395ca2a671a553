package app.game;

import java.awt.Color;

/** Rounded box behind the hint shown when the user has joined no games. */
class NotJoinedPanel extends RoundedPanel4 {
	final GameListWorker owner;

	NotJoinedPanel(GameListWorker owner) {
		super(new Color(0xFF282828), 8, false);
		this.owner = owner;
		setOpaque(false);
	}
}
