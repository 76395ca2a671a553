/*
 * Label that reports a fixed preferred width of 16 pixels with its natural height, so long text
 * cannot widen its layout.
 */
package app.game;

import java.awt.Dimension;

import javax.swing.JLabel;

class FixedWidthLabel2 extends JLabel {

	final ProfilePanel profilePanel;

	FixedWidthLabel2(ProfilePanel profilePanel, String text) {
		super(text);
		this.profilePanel = profilePanel;
	}

	public Dimension getPreferredSize() {
		Dimension d = super.getPreferredSize();
		return new Dimension(16, d.height);
	}

}
