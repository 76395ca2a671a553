/*
 * Text field that keeps Swing's preferred height but always reports a preferred width of 120
 * pixels, whatever its text.
 */
package app.game;

import java.awt.Dimension;

import javax.swing.JTextField;

class FixedWidthTextField extends JTextField {
	final ProfilePanel profilePanel;

	FixedWidthTextField(ProfilePanel profilePanel) {
		super();
		this.profilePanel = profilePanel;
	}

	@Override
	public Dimension getPreferredSize() {
		Dimension size = super.getPreferredSize();
		return new Dimension(120, size.height);
	}
}
