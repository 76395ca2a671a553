/*
 * Paints a modal popup that sizes itself: on showing it takes its preferred size, and BaseDialog
 * then centers it. paintComponent draws a dark rounded panel with a border, the title and a close
 * image. A motion listener flips the rollover flag that picks which close image is painted, and
 * repaints only when the flag changes.
 */
package com.fentador.desktop.view.look;

import com.elvovex.lib.base.gui.swing.image.ImageFactory;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.border.EmptyBorder;

/**
 * Rounded popup with a title and a close image in the top right corner; a click on the close image
 * hides it (see PopupMouseListener). Shown at its preferred size.
 */
public class MenuPopup extends BaseDialog {

	/**
	 * Loaded once and shared by all popups. This image's width and height define the close hot
	 * area, and the rollover image is drawn at the same spot.
	 */
	static final Image closeImage = ImageFactory.loadImage("jar:conf/image/gui/popup_close.png");
	static final Image closeRolloverImage = ImageFactory.loadImage("jar:conf/image/gui/popup_close_rollover.png");
	private static final Font titleFont = new Font("SansSerif", Font.BOLD, 14);
	private static final Color background = new Color(64, 64, 64);
	private static final Color borderColor = new Color(96, 96, 96);
	private static final Color titleColor = new Color(240, 240, 240);

	private final String title;
	boolean rollover;

	public MenuPopup(Component owner, String title) {
		super(owner, true);
		this.title = title;
		setOpaque(false);
		// The 34-pixel top inset keeps content clear of the title, drawn at baseline 24, and of
		// the close image.
		setBorder(new EmptyBorder(34, 12, 12, 12));
		addMouseListener(new PopupMouseListener(this));
		addMouseMotionListener(new MouseMotionAdapter() {
			@Override
			public void mouseMoved(MouseEvent e) {
				// The hot area is the top-right corner, from the image's left edge to the right
				// side and from the top down to 8 plus the image height. For example, with width
				// 200 and a 16-by-16 image, it is x >= 176 and y < 24.
				boolean over = e.getX() >= getCloseX() && e.getY() < getCloseY() + closeImage.getHeight(null);
				if (over != rollover) {
					rollover = over;
					repaint();
				}
			}
		});
	}

	int getCloseX() {
		// Leaves an 8-pixel margin between the close image and the right edge.
		return getWidth() - closeImage.getWidth(null) - 8;
	}

	int getCloseY() {
		return 8;
	}

	@Override
	public void setVisible(boolean visible) {
		if (visible) {
			// The size is set before BaseDialog shows and centers the popup, so centering uses the
			// final size.
			setSize(getPreferredSize());
		}
		super.setVisible(visible);
	}

	@Override
	protected void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g2.setColor(background);
		// Width and height minus one keep the outline stroke inside the component bounds.
		g2.fillRoundRect(0, 0, getWidth() - 1, getHeight() - 1, 16, 16);
		g2.setColor(borderColor);
		g2.drawRoundRect(0, 0, getWidth() - 1, getHeight() - 1, 16, 16);
		if (title != null) {
			g2.setColor(titleColor);
			g2.setFont(titleFont);
			g2.drawString(title, 12, 24);
		}
		g2.drawImage(rollover ? closeRolloverImage : closeImage, getCloseX(), getCloseY(), null);
	}
}
