/*
 * Base class for dialogs drawn over a fixed background image. The dialog takes its size from that
 * image, and a border sets the inset of its content. paintComponent draws the background, then the
 * title with a faint shadow, and then one of six status icons chosen by the DialogIcon value. The
 * convenience constructors chain to the full one with modal set to true or a given value, the
 * default background, and a default content border.
 */
package com.fentador.desktop.view.look;

import com.elvovex.lib.base.gui.swing.image.ImageFactory;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public abstract class TitledDialog extends BaseDialog {

	// images
	private static final Image defaultBackground = ImageFactory.loadImage("jar:conf/image/gui/dialog_background.png"); 

	// font and colors
	private static final Font titleFont = new Font("SansSerif", Font.BOLD, 16); 
	/**
	 * The dark title colour and a 32/255-alpha black used for the offset shadow pass.
	 */
	private static final Color titleColor = new Color(64, 64, 64); 
	private static final Color titleShadowColor = new Color(0, 0, 0, 32); 

	// icons
	private static final Image infoIcon = ImageFactory.loadImage("jar:conf/image/gui/dialog_icon_info.png"); 
	private static final Image successIcon = ImageFactory.loadImage("jar:conf/image/gui/dialog_icon_success.png"); 
	private static final Image failureIcon = ImageFactory.loadImage("jar:conf/image/gui/dialog_icon_failure.png"); 
	private static final Image questionIcon = ImageFactory.loadImage("jar:conf/image/gui/dialog_icon_question.png"); 
	private static final Image warningIcon = ImageFactory.loadImage("jar:conf/image/gui/dialog_icon_warning.png"); 
	private static final Image errorIcon = ImageFactory.loadImage("jar:conf/image/gui/dialog_icon_error.png"); 

	// the title  
	private String title;
	// icon
	private DialogIcon icon;

	// the dialog background image
	private Image background;


	/**
	 * Modal dialog with no status icon.
	 */
	public TitledDialog(Component owner, String title) {
		this(owner, true, title, DialogIcon.PLAIN);
	}

	public TitledDialog(Component owner, boolean modal, String title, DialogIcon icon) {
		// The border insets are top 50, left 25, bottom 25 and right 30. The top inset leaves room
		// for the title, which is drawn at y=42.
		this(owner, modal, title, icon, defaultBackground, new EmptyBorder(50, 25, 25, 30));
	}

	public TitledDialog(Component owner, boolean modal, String title, DialogIcon icon, Image background, Border contentBorder) {
		super(owner, modal);

		// store for drawing
		this.title = title;
		this.icon = icon;
		this.background = background;

		// set content border
		setBorder(contentBorder);

		// set a size
		setSize(new Dimension(background.getWidth(null), background.getHeight(null)));
	}

	/**
	 * Override to draw the background.
	 */
	@Override
	protected void paintComponent(Graphics g) {
		// draw background
		g.drawImage(background, 0, 0, null);

		// draw title
		if (title != null) {
			// set rendering hint
			((Graphics2D) g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		
			// render title
			g.setFont(titleFont);
			g.setColor(titleColor);
			// The shadow pass is drawn after the text, one pixel right and down, so the faint
			// black sits partly over the glyphs.
			g.drawString(title, 29, 42);
			g.setColor(titleShadowColor);
			g.drawString(title, 30, 43);
		}
		
		// draw icon
		Image icon = null;
		// PLAIN and any other value not listed here leave icon null, so no icon is drawn.
		if (this.icon == DialogIcon.INFO) {
			icon = infoIcon;
		} else if (this.icon == DialogIcon.SUCCESS) {
			icon = successIcon;
		} else if (this.icon == DialogIcon.FAILURE) {
			icon = failureIcon;
		} else if (this.icon == DialogIcon.QUESTION) {
			icon = questionIcon;
		} else if (this.icon == DialogIcon.WARNING) {
			icon = warningIcon;
		} else if (this.icon == DialogIcon.ERROR) {
			icon = errorIcon;
		}
		if (icon != null) {
			// The icon's left edge is placed 62px in from the right edge and 18px from the top, so
			// it stays in the top-right corner whatever the dialog width.
			g.drawImage(icon, this.getWidth()-62 , 18, this);
		}
	}

}
