/*
 * Styled button that always reports a 110 by 27 preferred size, whatever its text, and keeps the
 * ProfilePanel it belongs to.
 */
package app.game;

import java.awt.Dimension;

class FixedSizeButton2 extends StyledButton
{
	final ProfilePanel profilePanel;

	FixedSizeButton2(ProfilePanel arg0, String text)
	{
		super(text);

		profilePanel = arg0;
	}

	@Override
	public Dimension getPreferredSize()
	{
		return new Dimension(110, 27);
	}
}
