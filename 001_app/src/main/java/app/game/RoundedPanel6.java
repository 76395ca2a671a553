package app.game;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

/** The mail panel's empty reply box: a filled rounded rectangle in the given colour. */
class RoundedPanel6 extends JPanel {
	final ToolPanel owner;
	final Color color;

	RoundedPanel6(ToolPanel owner, Color color) {
		this.owner = owner;
		this.color = color;
	}

	@Override
	public void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setColor(color);
		g2.fillRoundRect(0, 0, getWidth(), getHeight(), 6, 6);
	}
}
