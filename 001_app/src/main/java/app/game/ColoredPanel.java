package app.game;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * Panel that paints its background and then covers it with the given (translucent) color.
 */
class ColoredPanel extends JPanel {

	final Color color;
	final MessagesPanel owner;

	ColoredPanel(MessagesPanel owner, Color color) {
		this.owner = owner;
		this.color = color;
	}

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.setColor(color);
		g.fillRect(0, 0, getWidth(), getHeight());
	}
}
