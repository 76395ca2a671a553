package app.game;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

/**
 * Paints an antialiased rounded rectangle with 14-pixel arcs over the whole component, filled with
 * the given colour.
 */
class RoundedPanel2 extends JPanel {
	final Color background;
	final GameRealmsPanel realmsPanel;
	
	RoundedPanel2(GameRealmsPanel realmsPanel, Color background) {
		super();
		
		this.realmsPanel = realmsPanel;
		this.background = background;
	}
	
	@Override
	public void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setPaint(background);
		// super.paintComponent is not called, so this fill is the only background painted.
		g2.fillRoundRect(0, 0, getWidth(), getHeight(), 14, 14);
	}
}
