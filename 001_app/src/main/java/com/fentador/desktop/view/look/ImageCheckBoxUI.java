/*
 * Paints check boxes as one of six state images followed by the text, in place of the Metal look.
 * update turns on antialiasing and makes the component non-opaque before handing over to the
 * inherited update, which then calls paint. paint picks the image from the enabled, rollover,
 * selected and pressed states, fills a rounded highlight behind the row on hover, and draws the
 * text and then the image.
 */
package com.fentador.desktop.view.look;

import com.elvovex.lib.base.gui.swing.image.ImageFactory;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalCheckBoxUI;

public class ImageCheckBoxUI extends MetalCheckBoxUI {

	// selected images
	private static final Image selectedImage = ImageFactory.loadImage("jar:conf/image/gui/checkbox_selected_normal.png");
	private static final Image selectedRolloverImage = ImageFactory.loadImage("jar:conf/image/gui/checkbox_selected_rollover.png");
	private static final Image selectedDisabledImage = ImageFactory.loadImage("jar:conf/image/gui/checkbox_selected_disabled.png");

	// unselected images
	private static final Image unselectedImage = ImageFactory.loadImage("jar:conf/image/gui/checkbox_unselected_normal.png");
	private static final Image unselectedRolloverImage = ImageFactory.loadImage("jar:conf/image/gui/checkbox_unselected_rollover.png");
	private static final Image unselectedDisabledImage = ImageFactory.loadImage("jar:conf/image/gui/checkbox_unselected_disabled.png");

	/**
	 * Create a UI using the Image look.
	 * 
	 * @param c the component.
	 * @return UI.
	 */
	public static ComponentUI createUI(JComponent c) {
		return new ImageCheckBoxUI();
	}

	@Override
	public void paint(Graphics g, JComponent component) {
		int width = component.getWidth();
		int height = component.getHeight();

		// get the check image 
		AbstractButton b = (AbstractButton) component;
		ButtonModel model = b.getModel();

		Image image;
		if (component.isEnabled()) {
			if (model.isRollover()) {
				// While hovered, the image shows the state the box will have after release. For
				// example, selected=true and pressed=true differ by nothing, so the unselected
				// rollover image is shown.
				if (model.isSelected() != model.isPressed()) {
					image = selectedRolloverImage;
				} else {
					image = unselectedRolloverImage;
				}
			} else {
				if (model.isSelected()) {
					image = selectedImage;
				} else {
					image = unselectedImage;
				}
			}		
		} else {
			// disabled    
			if (model.isSelected()) {
				image = selectedDisabledImage;
			} else {
				image = unselectedDisabledImage;
			}
		}
		int iw = image.getWidth(null);
		int ih = image.getHeight(null);

		// paint the image/icon 
		int x = 1;
		// The image sits 1px from the left and is centred vertically, plus one pixel down.
		int y = ((height-ih)/2+1);

		// get properties of the button
		String text = b.getText();
		// The text starts 3px after the image, so its x depends on the width of whichever image
		// was chosen.
		int tx = iw + 3;

		//  paint text
		if (text != null) {
			FontMetrics fm = g.getFontMetrics();
			int th = fm.getHeight();
			int ty = ((height-th)/2) + fm.getAscent();

			if (component.isEnabled()) {
				if (model.isRollover()) {
					// fill hovered background
					g.setColor(UIManager.getColor("CheckBox.rolloverBackground"));
					// The highlight covers the full width and one line height from the text's top,
					// and it is drawn first so that the text and image appear on top of it.
					g.fillRoundRect(0, ty - fm.getAscent(), width, th, 5, 5);
					// render text
					g.setColor(b.getForeground().brighter());
				} else {
					g.setColor(b.getForeground());
				}
			} else {
				g.setColor(getDisabledTextColor());
			}
			g.drawString(text, tx, ty);

			// finally draw image
			g.drawImage(image, x, y, component);
		}
	}

	/**
	 * Override to turn on some high quality settings.
	 */
	@Override
	public void update(Graphics g, JComponent c) {
		// use the highest quality settings
		Graphics2D g2d = (Graphics2D) g;
		// Hints are set on the shared Graphics before super.update, so the paint call that follows
		// uses them too.
		g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		// turn off opacity
		c.setOpaque(false);

		// and go for it ...
		super.update(g, c);
	}

}
