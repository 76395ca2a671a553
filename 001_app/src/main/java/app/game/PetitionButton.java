package app.game;

import java.awt.Dimension;

/**
 * Petition button of the clan view; fixed 110 by 27 preferred size, like the other panel buttons.
 */
class PetitionButton extends StyledButton {

	final ClanView owner;

	PetitionButton(ClanView owner, String text) {
		super(text);
		this.owner = owner;
	}

	@Override
	public Dimension getPreferredSize() {
		return new Dimension(110, 27);
	}
}
