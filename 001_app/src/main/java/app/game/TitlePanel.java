/*
 * Paints a rounded rectangle in the given color as the whole panel background, with corner arcs of
 * 9 pixels.
 */
package app.game;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

class TitlePanel extends JPanel {
	
	final Color titleBackground;
	final TitledFrame frame;
	
	TitlePanel(TitledFrame frame, Color color) { super();
		this.frame = frame;
		this.titleBackground = color;
	}
	
	@Override
	public void paintComponent(Graphics g) {
		// draw the background
		g.setColor(titleBackground);
		// super.paintComponent is not called, so only this rounded fill is painted, not the
		// default background.
		g.fillRoundRect(0, 0, this.getWidth(), this.getHeight(), 9, 9);
	}

}
