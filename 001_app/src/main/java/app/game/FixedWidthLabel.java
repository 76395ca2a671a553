/*
 * Label that always reports a preferred width of 16 pixels while taking its preferred height from
 * the normal text layout.
 */
package app.game;

import java.awt.Dimension;

import javax.swing.JLabel;

class FixedWidthLabel extends JLabel {
	final ProfilePanel owner; 
	FixedWidthLabel(ProfilePanel owner, String text) { 
		super(text); 
		this.owner = owner;
	}
         
	@Override
    public Dimension getPreferredSize() { 
		return new Dimension(16, super.getPreferredSize().height); 
	}
}
