/*
 * Paints buttons from nine-patch images instead of the Metal look. It picks one of four painters
 * from the button model's state, then lays out the text and icon itself from the font metrics, the
 * horizontal alignment and the text position. After that it draws an optional light text shadow,
 * the text in a colour that depends on the state, the icon, and an optional cross over disabled
 * buttons. installDefaults turns off Swing's own border, focus and fill painting so that only this
 * painting shows. Setters let callers change colours and switch the shadow and the cross on each
 * instance.
 */
package com.fentador.desktop.view.look;

import com.elvovex.lib.base.gui.swing.image.ImageFactory;
import com.elvovex.lib.base.gui.swing.image.NinePatchImage;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalButtonUI;

public class ImageButtonUI extends MetalButtonUI {

	/**
	 * 1 on Mac OS X and 0 elsewhere. It is added to the text baseline in paint, which moves the
	 * text one pixel down on that platform.
	 */
	private static final int macOffset = System.getProperty("os.name").toLowerCase().indexOf("mac os x") >= 0? 1 : 0;

	// normal button painters (if not set separately)
	private static final NinePatchImage defaultNormalPainter = new NinePatchImage(ImageFactory.loadImage("jar:conf/image/gui/button_default_normal.9.png"));
	/**
	 * These painters are loaded once per class and shared by every instance made with the
	 * no-argument constructor.
	 */
	private static final NinePatchImage defaultRolloverPainter = new NinePatchImage(ImageFactory.loadImage("jar:conf/image/gui/button_default_rollover.9.png"));
	private static final NinePatchImage defaultPressedPainter = new NinePatchImage(ImageFactory.loadImage("jar:conf/image/gui/button_default_pressed.9.png"));
	private static final NinePatchImage defaultDisabledPainter = new NinePatchImage(ImageFactory.loadImage("jar:conf/image/gui/button_default_disabled.9.png"));

	// text shadow color
	private static final Color textShadowColor = new Color(255, 255, 255, 96);

	// disabled cross color
	private static final Color disabledCrossColor = new Color(0, 0, 0, 48);

	/**
	 * Create a UI using the default button look.
	 * 
	 * @param c the component.
	 * @return UI.
	 */
	public static ComponentUI createUI(JComponent c) {
		return new ImageButtonUI();
	}

	// skinning
	private NinePatchImage normalPainter; 
	private NinePatchImage rolloverPainter;
	private NinePatchImage pressedPainter; 
	private NinePatchImage disabledPainter; 

	// look and feel helper
	private Color rolloverForeground = UIManager.getColor("Button.rolloverTextColor");
	/**
	 * Both foregrounds start from the UIManager defaults that exist when the instance is created.
	 * A key that is not set gives null here.
	 */
	private Color pressedForeground = UIManager.getColor("Button.pressedTextColor");
	private boolean textShadowEnabled = true;
	private boolean disabledCrossEnabled = true;

	public ImageButtonUI() {
		this(defaultNormalPainter, defaultRolloverPainter, defaultPressedPainter, defaultDisabledPainter);
	}

	public ImageButtonUI(NinePatchImage normalPainter, NinePatchImage rolloverPainter, NinePatchImage pressedPainter, NinePatchImage disabledPainter) {
		this.normalPainter = normalPainter; 
		this.rolloverPainter = rolloverPainter;
		this.pressedPainter = pressedPainter;
		this.disabledPainter = disabledPainter;
	}

	/**
	 * Installs the defaults.
	 * 
	 * @param b the button.
	 */
	@Override
	public void installDefaults(AbstractButton b) {
		// super runs first so that these settings replace the defaults the Metal UI installs.
		// Without them, the standard border, focus ring and filled content area would be drawn
		// over the image.
		super.installDefaults(b);
		b.setOpaque(false);
		b.setBorderPainted(false);
		b.setRolloverEnabled(true);
		b.setFocusPainted(false);
		b.setContentAreaFilled(false);
	}

	public void setRolloverForeground(Color rolloverForeground) {
		this.rolloverForeground = rolloverForeground;
	}

	public void setPressedForeground(Color pressedForeground) {
		this.pressedForeground = pressedForeground;
	}

	@Override
	public Color getDisabledTextColor() {
		return super.getDisabledTextColor();
	}

	/**
	 * Writes the disabledTextColor field inherited from MetalButtonUI, which getDisabledTextColor
	 * returns when text is painted on a disabled button.
	 */
	public void setDisabledTextColor(Color disabledTextColor) {
		this.disabledTextColor = disabledTextColor;
	}

	public void setTextShadowEnabled(boolean textShadowEnabled) {
		this.textShadowEnabled = textShadowEnabled;
	}

	public void setDisabledCrossEnabled(boolean disabledCrossEnabled) {
		this.disabledCrossEnabled = disabledCrossEnabled;
	}

	/**
	 * Paint the button UI.
	 * 
	 * @param g the graphics.
	 * @param c the component.
	 */
	@Override
	public void paint(Graphics g, JComponent c) {
		// Use high quality settings
		Graphics2D g2d = (Graphics2D) g;
		g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		int width = c.getWidth();
		int height = c.getHeight();

		AbstractButton b = (AbstractButton) c;
		ButtonModel model = b.getModel();

		// Pressed or selected comes before rollover, so a toggle button that is selected keeps its
		// pressed look even while hovered.
		if (c.isEnabled()) { 
			if (model.isPressed() || model.isSelected()) {
				pressedPainter.drawPatch(g2d, new Rectangle(0, 0, width, height));
			} else if (model.isRollover()) {
				rolloverPainter.drawPatch(g2d, new Rectangle(0, 0, width, height));
			} else {
				normalPainter.drawPatch(g2d, new Rectangle(0, 0, width, height));
			}
		} else {
			disabledPainter.drawPatch(g2d, new Rectangle(0, 0, width, height));
		}

		// get properties of the button
		Icon icon = b.isEnabled() ? b.getIcon() : b.getDisabledIcon();
		// A button with no icon counts as 0x0 in the layout maths below.
		int iwidth = 0;
		int iheight = 0;
		if (icon != null) {
			iwidth = icon.getIconWidth();
			iheight = icon.getIconHeight();
		}
		String text = b.getText();
		if (text == null) {
			text = "";
		}
		// A 2px gap is kept only when both an icon and non-empty text exist. Otherwise the width
		// sums below leave it out.
		int gap = (icon != null && !text.equals("")) ? 2 : 0;
		int align = b.getHorizontalAlignment();
		
		FontMetrics fm = g.getFontMetrics();
		int twidth = fm.stringWidth(text);
		int theight = fm.getHeight();

		// calculate the x position of the text/icon
		int textX;
		if (align == SwingConstants.LEFT) {
			textX = 5;
		} else if (align == SwingConstants.RIGHT) {
			textX = width-twidth-iwidth-gap-5;
		} else {
			// The text-plus-icon block is centred as one unit. For example, width 110, text 40,
			// icon 16 and gap 2 give (110-40-16-2)/2 = 26.
			textX = (width-twidth-iwidth-gap)/2;
		}

		// calculate the y position of the text
		int textY = ((height-theight)/2) + fm.getAscent() + macOffset - 1;

		// calculate the position of the image
		int iconX = textX;
		int iconY = (height-iheight)/2;

		// adjust for the text position relative to the icon
		int hpos = b.getHorizontalTextPosition();
		// LEADING puts the icon after the text. TRAILING keeps the icon at the start of the block
		// and moves the text past it. LEFT and RIGHT pin the text 5px from one edge and move the
		// icon only for RIGHT or CENTER alignment; with any other alignment the icon keeps the x
		// it got above.
		if (hpos == SwingConstants.LEADING) {
			iconX = textX + twidth + gap;
		} else if (hpos == SwingConstants.TRAILING) {
			textX = iconX + gap + iwidth;
		} else if (hpos == SwingConstants.LEFT) {
			textX = 5;
			if (align == SwingConstants.RIGHT) {
				iconX = width - iwidth - gap - 5;
			} else if (align == SwingConstants.CENTER){
				iconX = (width - iwidth - gap) / 2;
			}
		} else if (hpos == SwingConstants.RIGHT) {
			textX = width-twidth-5;
			if (align == SwingConstants.RIGHT) {
				iconX = width - iwidth - gap - 5;
			} else if (align == SwingConstants.CENTER){
				iconX = (width - iwidth - gap) / 2;
			}
		}

		// The shadow is drawn first and one pixel lower, so the real text then covers it and
		// leaves only a thin light edge below.
		if (textShadowEnabled) {
			// draw text shadow (moving down y one pixel)
			g.setColor(textShadowColor);
			g.drawString(text, textX, textY + 1);
		}

		// draw text
		if (c.isEnabled()) {
			// The text colour follows the same state order as the background painter, so text and
			// image always match.
			if (model.isPressed() || model.isSelected()) {
				g.setColor(pressedForeground);
			} else if (model.isRollover()) {
				g.setColor(rolloverForeground);
			} else {
				g.setColor(b.getForeground());
			}
		} else {
			g.setColor(getDisabledTextColor());
		}
		g.drawString(text, textX, textY); 

		// icon
		if (icon != null) {
			icon.paintIcon(b, g, iconX, iconY);
		}

		// disabled cross
		if (!b.isEnabled() && disabledCrossEnabled) {
			g.setColor(disabledCrossColor);
			g.drawLine(5, 5, width-5, height-5);
			g.drawLine(5, height-5, width-5, 5);
		}
	}

}
