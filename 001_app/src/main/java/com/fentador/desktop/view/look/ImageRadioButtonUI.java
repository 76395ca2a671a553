/*
 * Paints a radio button from six jar images, chosen by whether the button is enabled, hovered and
 * selected, with the label drawn to the right of the image. While the button is hovered, the image
 * shows the state the model will have after a press, and a rounded band in the look-and-feel's
 * rollover colour is filled behind the label. update turns on text and shape antialiasing and
 * clears opacity so the inherited update does not fill the background before paint.
 */
package com.fentador.desktop.view.look;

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
import javax.swing.plaf.metal.MetalRadioButtonUI;

import com.elvovex.lib.base.gui.swing.image.ImageFactory;

public class ImageRadioButtonUI extends MetalRadioButtonUI {

	private static final Image radioSelectedNormalImage = ImageFactory.loadImage("jar:conf/image/gui/radio_selected_normal.png");
	private static final Image radioSelectedRolloverImage = ImageFactory.loadImage("jar:conf/image/gui/radio_selected_rollover.png");
	private static final Image radioSelectedDisabledImage = ImageFactory.loadImage("jar:conf/image/gui/radio_selected_disabled.png");
	
	private static final Image radioUnselectedNormalImage = ImageFactory.loadImage("jar:conf/image/gui/radio_unselected_normal.png");
	private static final Image radioUnselectedRolloverImage = ImageFactory.loadImage("jar:conf/image/gui/radio_unselected_rollover.png");
	private static final Image radioUnselectedDisabledImage = ImageFactory.loadImage("jar:conf/image/gui/radio_unselected_disabled.png");

	public static ComponentUI createUI(JComponent c) {
		return new ImageRadioButtonUI();
	}

	public void paint(Graphics g, JComponent c) {
		// check geometry
		int w = c.getWidth();
		int h = c.getHeight();
		
		// get state
		AbstractButton b = (AbstractButton)c;
		ButtonModel m = b.getModel();

		// select image
		Image img;
		if (c.isEnabled()) {
			if (m.isRollover()) {
				// Selected and not pressed, or unselected and pressed, gives the selected rollover
				// image; the other two combinations give the unselected one.
				if (m.isSelected() != m.isPressed()) { 
					img = radioSelectedRolloverImage;
				} else {
					img = radioUnselectedRolloverImage;
				}
			} else {
				if (m.isSelected()) {
					img = radioSelectedNormalImage;
				} else {
					img = radioUnselectedNormalImage;
				}
			}
		} else {
			if (m.isSelected()) {
				img = radioSelectedDisabledImage;
			} else {
				img = radioUnselectedDisabledImage;
			}
		}
		
		// check image geometry
		int imgWidth = img.getWidth(null);
		int imgHeight = img.getHeight(null);
		int x = 1;
		// Places the image 1 pixel from the left edge, centred vertically and then shifted down 1
		// pixel.
		int y = (h - imgHeight) / 2 + 1;
		
		// check text
		String text = b.getText();
		// Both the label and the image are drawn inside this branch, so a button whose text is
		// null paints nothing at all.
		if (text != null) {
			FontMetrics fm = g.getFontMetrics();
			int textHeight = fm.getHeight();
			// The label starts 3 pixels past the image's width.
			int textX = imgWidth + 3;
			int textY = (h - textHeight) / 2 + fm.getAscent();

			if (c.isEnabled()) {
				if (m.isRollover()) {
					g.setColor(UIManager.getColor("RadioButton.rolloverBackground"));
					// The band spans the whole component width and one text line in height, with
					// its top at the text's ascent line; the label is then drawn in a brighter
					// version of the foreground.
					g.fillRoundRect(0, textY - fm.getAscent(), w, textHeight, 5, 5);
					g.setColor(b.getForeground().brighter());
				} else {
					g.setColor(b.getForeground());
				}
			} else {
				g.setColor(getDisabledTextColor());
			}
			
			// draw foreground
			g.drawString(text, textX, textY);
			
			// draw image
			g.drawImage(img, x, y, c);
		}
	}

	public void update(Graphics c, JComponent component) {
		Graphics2D g = (Graphics2D)c;
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		component.setOpaque(false);
		super.update(c, component);
	}

}
