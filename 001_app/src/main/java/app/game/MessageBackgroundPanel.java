package app.game;

import java.awt.Color;

/** Rounded box behind the hint shown when the user has joined no tourneys. */
class MessageBackgroundPanel extends RoundedPanel4 {
	final TournamentLoader owner;

	MessageBackgroundPanel(TournamentLoader owner) {
		super(new Color(0xFF282828), 8, false);
		this.owner = owner;
		setOpaque(false);
	}
}
