/*
 * A text field that keeps its normal preferred height but always asks for a width of 120 pixels.
 */
package app.game;

import java.awt.Dimension;

import javax.swing.JTextField;

class FixedWidthTextField2 extends JTextField
{
	final ProfilePanel panel;
	
	FixedWidthTextField2(ProfilePanel panel)
	{
		this.panel = panel;
	}

	@Override
	public Dimension getPreferredSize()
	{
		Dimension size = super.getPreferredSize();
		int prefWidth = 120;
		return new Dimension(prefWidth, size.height);
	}
}
