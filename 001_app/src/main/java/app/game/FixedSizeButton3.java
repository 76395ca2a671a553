/*
 * Styled button that always reports a preferred size of 110 by 27 pixels, whatever its title.
 */
package app.game;

import java.awt.Dimension;

class FixedSizeButton3 extends StyledButton {
		FixedSizeButton3(MessagePanel5 owner, String title) {
			super(title);
			this.owner = owner;
		}
		@Override
		public Dimension getPreferredSize() {
			return new Dimension(110, 27);
		}
		final MessagePanel5 owner;
	}
