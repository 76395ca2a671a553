/*
 * Builds a transparent, borderless button whose look comes entirely from ImageButtonUI. Its
 * preferred size is the normal image's size.
 */
package com.elvovex.lib.base.gui.swing.image;

import java.awt.Dimension;
import java.awt.Image;

import javax.swing.JButton;

public class ImageButton2 extends JButton {

	public ImageButton2(Image normalImage, Image rolloverImage, Image pressedImage) {
		// Passes null as the disabled image.
		this(normalImage, rolloverImage, pressedImage, null);
	}
	
	public ImageButton2(Image normalImage, Image rolloverImage, Image pressedImage, Image disabledImage) {
		setOpaque(false);
		setBorderPainted(false);
		setRolloverEnabled(true);
		
		setIconTextGap(0);
		setUI(new ImageButtonUI(normalImage, rolloverImage, pressedImage, disabledImage));
	}

	@Override
	public Dimension getPreferredSize() {
		return ((ImageButtonUI)getUI()).getImageSize();
	}
	
}
