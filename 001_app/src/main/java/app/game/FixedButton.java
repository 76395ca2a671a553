/*
 * A styled button whose preferred size is always 110 by 27 pixels, whatever its label.
 */
package app.game;

import java.awt.Dimension;

class FixedButton extends StyledButton {

	final ToolPanel owner;

	FixedButton(ToolPanel owner, String label) {
		super(label);
		this.owner = owner;
	}

	@Override
	public Dimension getPreferredSize() {
		return new Dimension(110, 27);
	}

}
