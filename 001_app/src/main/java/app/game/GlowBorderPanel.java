package app.game;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

public class GlowBorderPanel extends JPanel {

	/**
	 * Half-transparent black is the default bar color.
	 */
	private static final Color DEFAULT_COLOR = new Color(0x50000000, true);

	private int thickness;

	private boolean glow = true;
	private Color glowColor = new Color(0x40FFFFFF, true); // very transparent white color

	private boolean border = false;
	private Color borderColor = new Color(0xC0FFFFFF, true); // slightly transparent white border color

	private boolean shadow = false;
	private Color shadowColor = new Color(0x80000000, true); // about 50% transparent black (pretending to have a shadow)

	public GlowBorderPanel() {
		this(1);
	}

	public GlowBorderPanel(int thickness) {
		this(thickness, DEFAULT_COLOR);
	}

	public GlowBorderPanel(int thickness, Color color) {
		super();
		this.thickness = thickness;
		setLayout(null);
		setOpaque(false);
		setForeground(color);
	}

	public void setShadow(boolean shadow) {
		this.shadow = shadow;
	}

	public void setGlow(boolean glow) {
		this.glow = glow;
	}

	@Override
	public Dimension getPreferredSize() {
		int padding = getPadding();
		// The preferred size is 100 wide; padding of 2 on each side is added whenever any effect
		// is on.
		return new Dimension(100 + 2 * padding, thickness + 2 * padding);
	}

	private int getPadding() {
		// get the padding
		return !glow && !border && !shadow ? 0 : 2;
	}

	@Override
	public void paintComponent(Graphics g) {
		int width = getWidth();
		int padding = getPadding();
		int x = padding;
		int y = padding;

		// check if any glow
		if (glow) {
			// draw the glow border
			g.setColor(glowColor);
			// Glow extends 2 pixels above and below the bar, and a second pass 1 pixel, so the
			// inner edge looks stronger.
			g.fillRect(x - 2, y - 2, width, thickness + 4); // +4 = weak border on both sides!
			g.fillRect(x - 1, y - 1, width - 2, thickness + 2); // +2 = strong border on both sides!
		}
		// check if any border
		if (border) {
			// draw the border if there is any
			g.setColor(borderColor);
			g.fillRect(x - 1, y - 1, width - 2, thickness + 2);
		}
		// check if any shadow
		if (shadow) {
			g.setColor(shadowColor);
			// shadow is offset by 2px to the right & bottom
			g.fillRect(x + 2, y + 2, width - 4, thickness);
		}

		// draw the box
		g.setColor(getForeground());
		// With padding 2 the bar spans width minus 4, e.g. 104 wide gives a 100-pixel bar.
		g.fillRect(x, y, width - 2 * padding, thickness);
	}

}
