/*
 * Panel that paints itself as a single antialiased rounded rectangle in the color given at
 * construction.
 */
package app.game;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

class RoundedPanel5 extends JPanel {
	final Color leftPanelColor;
	final Selectable owner;
	RoundedPanel5(Selectable owner, Color color) {
		super();
		this.owner = owner;
		leftPanelColor = color;
	}
	
	/**
	 * super.paintComponent is never called, so the only painting this panel does is the rounded
	 * fill, with arc sizes of 20.
	 */
	@Override
    public void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setColor(leftPanelColor);
		g2.fillRoundRect(0, 0, getWidth(), getHeight(), 20, 20);
    }
}
