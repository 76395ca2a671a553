/*
 * Swing button that paints a rounded border, one current image inset by a fixed 3-pixel margin,
 * and a translucent rounded overlay when pressed or rolled over. Clicks go to an
 * ImagePopupListener built with this button. The images grid only sets the preferred size, and its
 * first cell is the reference size. The listeners list and images grid are package-visible, so
 * selection code in this package reads them directly.
 */
package com.elvovex.lib.base.gui.swing.image;

import app.game.RoundedBorder;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonModel;
import javax.swing.JButton;

/**
 * Image button to select an image from a popup window (selector component).
 */
public class ImageButton extends JButton {
	
	private static final Color highlightColor = new Color(255, 255, 255, 32);
	
	// listeners are not serialized
	transient List listeners = new ArrayList();
	
	// the image source and a reference to the selection
	private Image image;
	Image[][] images;
	
	public ImageButton() {
		// An empty 0x0 grid makes getPreferredSize fall back to margin-only size, 6x6.
		this(null, new Image[0][0]);
	}
	
	public ImageButton(Image image, Image[][] images) {
		this.image = image;
		this.images = images;
		
		setBackground(new Color(255, 255, 255, 128));
		// The border inset equals the image margin, so the image drawn at (3,3) sits just inside
		// it.
		setBorder(new RoundedBorder(new Color(255, 255, 255, 31), getImageMargin(), true));
		addActionListener(new ImagePopupListener(this));
	}
	
	public void setImage(Image image) {
		this.image = image;
	}
	
	public void setImages(Image[][] images) {
		this.images = images;
	}
	
	public Dimension getPreferredSize() {
		int margin2 = getImageMargin() * 2;
		if (images.length > 0 && images[0].length > 0) {
			// For example, a 32x32 first image gives a preferred size of 38x38.
			return new Dimension(images[0][0].getWidth(null) + margin2, images[0][0].getHeight(null) + margin2);
		} else {
			return new Dimension(margin2, margin2);
		}
	}
	
	private int getImageMargin() {
		return 3;
	}
	
	public void paint(Graphics g) {
		((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		int width = getWidth();
		int height = getHeight();
		
		int margin = getImageMargin();

		int x = 0, y = 0;
		// The border is painted first, so the image and highlight draw over it.
		getBorder().paintBorder(this, g, 0, 0, width - 1, height - 1);
		
		// draw the image
		if (image != null) {
			g.drawImage(image, x + margin, y + margin, null);
		}
		
		// highlight when pressed (twice) or rolled over
		ButtonModel model = getModel();
		if (model.isPressed()) {
			g.setColor(highlightColor);
			// Filling the same translucent shape twice stacks the alpha, so the press tint is
			// stronger than the rollover tint.
			g.fillRoundRect(x + margin, y + margin, width - 2 * margin, height - 2 * margin, 5, 5);
			g.fillRoundRect(x + margin, y + margin, width - 2 * margin, height - 2 * margin, 5, 5);
		} else if (model.isRollover()) {
			g.setColor(highlightColor);
			g.fillRoundRect(x + margin, y + margin, width - 2 * margin, height - 2 * margin, 5, 5);
		}
	}
	
	public void addImageIndexListener(ImageIndexListener listener) {
		listeners.add(listener);
	}

}
