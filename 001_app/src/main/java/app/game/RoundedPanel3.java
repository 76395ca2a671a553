/*
 * Paints the whole panel as an antialiased rounded rectangle in the title background colour, with
 * 6-pixel corner arcs.
 */
package app.game;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

class RoundedPanel3 extends JPanel {
	final Color titleBackgroundColor;
	final GamePanel2 outer;

	RoundedPanel3(GamePanel2 outer, Color titleBackgroundColor) {
		this.outer = outer;
		this.titleBackgroundColor = titleBackgroundColor;
	}

	@Override
	public void paintComponent(Graphics g) {
		// The superclass paint is skipped; the hints smooth the rounded corners.
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setRenderingHint(RenderingHints.KEY_RENDERING,
				RenderingHints.VALUE_RENDER_QUALITY);
		g.setColor(titleBackgroundColor);
		g.fillRoundRect(0, 0, getWidth(), getHeight(), 6, 6);
	}
}
