/*
 * Paints a Swing button entirely from images. paint picks a background image from the enabled flag
 * and the button model, then lays out the button's text and icon as one centred block. It draws
 * the text twice: a faint white shadow one pixel lower, then the text in the state colour on top.
 * The constructor fixes the four images, and installDefaults turns off Metal's own border, focus
 * and content fill so only this painting shows. getImageSize reports the size of the normal image
 * alone.
 */
package com.elvovex.lib.base.gui.swing.image;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalButtonUI;

class ImageButtonUI extends MetalButtonUI {
	/**
	 * 1 when the os.name property contains "mac os x", otherwise 0; it is added to the text
	 * baseline in paint.
	 */
	private static final int macOffset = System.getProperty("os.name").toLowerCase().indexOf("mac os x")>=0 ? 1 : 0; 

	/**
	 * White at alpha 96 of 255, used for the shadow copy of the text.
	 */
	private static final Color textShadowColor = new Color(255, 255, 255, 96);

	private Image normalImage;
	private Image rolloverImage; 
	private Image pressedImage; 
	private Image disabledImage;
	
	/**
	 * Both colours are read from UIManager once, when the UI is created, and UIManager returns
	 * null for a key that is not set.
	 */
	private Color rolloverTextColor = UIManager.getColor("Button.rolloverTextColor");
	private Color pressedTextColor = UIManager.getColor("Button.pressedTextColor");
	
	private boolean drawTextShadow = true;
	
	public ImageButtonUI(Image normalImage, Image rolloverImage, Image pressedImage, Image disabledImage) {
		this.normalImage = normalImage;
		this.rolloverImage = rolloverImage;
		this.pressedImage = pressedImage;
		this.disabledImage = disabledImage;
	}

	@Override
	public void installDefaults(AbstractButton b) {
		// install defaults
		super.installDefaults(b);

		// set properties
		b.setOpaque(false);
		b.setBorderPainted(false);
		b.setRolloverEnabled(true);
		b.setFocusPainted(false);
		b.setContentAreaFilled(false);
	}

	@Override
	public Color getDisabledTextColor() {
		return super.getDisabledTextColor();
	}

	/**
	 * Uses no image observer, so an image whose size is not yet known reports -1 for each side.
	 */
	public Dimension getImageSize() {
		return new Dimension(normalImage.getWidth(null), normalImage.getHeight(null)); 
	}
	
	@Override
	public void paint(Graphics g, JComponent cmp) {
		Graphics2D g2d = (Graphics2D)g;
		g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		
		int comp_width = cmp.getWidth();
		int comp_height = cmp.getHeight();

		AbstractButton button = (AbstractButton)cmp;
		ButtonModel model = button.getModel();

		// check state
		if (cmp.isEnabled()) {
			// A selected button counts as pressed, so a toggle button keeps its pressed image
			// while selected.
			if (model.isPressed() || model.isSelected()) {
				g.drawImage(pressedImage, 0, 0, null);				
			} else if (model.isRollover()) {
				g.drawImage(rolloverImage, 0, 0, null);				
			} else {
				g.drawImage(normalImage, 0, 0, null);				
			}
		} else {
			g.drawImage(disabledImage, 0, 0, null);				
		}
		
		// get icon (take disabled into account)
		Icon icon = button.isEnabled() ? button.getIcon() : button.getDisabledIcon();

		// get text
		int iconTextGap = button.getIconTextGap(); 
		int iconWidth = 0;
		int iconHeight = 0;
		if (icon!=null) {
			 iconWidth = icon.getIconWidth();
			 iconHeight = icon.getIconHeight();
		}
		String text = button.getText();
		if (text==null) {
			text = "";
		}
		// The gap only counts when both an icon and non-empty text are present.
		if ((icon==null) || text.equals("")) {
			iconTextGap = 0;
		}

		// set font
		g.setFont(button.getFont());
		FontMetrics fm = g.getFontMetrics();
		int textWidth = fm.stringWidth(text);
		int textHeight = fm.getHeight();
		
		// default position
		int textX = 0; 
		int textY = 0; 
		int iconX = 0; 
		int iconY = 0;

		// horizontal position
		int hpos = button.getHorizontalTextPosition();
		// Any position value not matched below leaves both textX and iconX at 0.
		if (hpos==SwingConstants.CENTER) {
			// center
			textX = (comp_width-textWidth) / 2;
			iconX = (comp_width-iconWidth) / 2;
		} else if ((hpos==SwingConstants.LEFT) || (hpos==SwingConstants.LEADING)) {
			// left / leading
			textX = (comp_width-textWidth-iconTextGap-iconWidth) / 2;
			iconX = textX + textWidth + iconTextGap;
		} else if ((hpos==SwingConstants.RIGHT) || (hpos==SwingConstants.TRAILING)) {
			// right / trailing
			iconX = (comp_width-textWidth-iconTextGap-iconWidth) / 2;
			textX = iconX + iconWidth + iconTextGap;
		}
		
		// vertical position
		int vpos = button.getVerticalTextPosition();
		if (vpos==SwingConstants.CENTER) {
			// center
			textY = (comp_height-textHeight) / 2;
			iconY = (comp_height-iconHeight) / 2;
		} else if (vpos==SwingConstants.TOP) {
			// top
			textY = (comp_height-textHeight-iconTextGap-iconHeight) / 2;
			iconY = textY + textHeight + iconTextGap;
		} else if (vpos==SwingConstants.BOTTOM) {
			// bottom
			iconY = (comp_height-textHeight-iconTextGap-iconHeight) / 2;
			textY = iconY + iconHeight + iconTextGap;
		}
		
		// adjust for OS differences
		int yy = textY + fm.getAscent()+macOffset-1;

		// text shadow
		if (drawTextShadow) {
			// The shadow is drawn before the real text so the real text covers it, leaving only
			// the lower edge visible.
			g.setColor(textShadowColor);
			g.drawString(text, textX, yy+1);
		}
		
		// text color
		if (cmp.isEnabled()) {
			if (model.isPressed() || model.isSelected()) {
				g.setColor(pressedTextColor);				
			} else if (model.isRollover()) {
				g.setColor(rolloverTextColor);				
			} else {
				g.setColor(button.getForeground());
			}
		} else {
			// Disabled text uses Metal's disabled text colour, whatever the model state.
			g.setColor(getDisabledTextColor());
		}

		// draw text
		g.drawString(text, textX, yy);
			
		// draw icon
		if (icon!=null) {
			icon.paintIcon(button, g, iconX, iconY);
		}		
	}
	
}
