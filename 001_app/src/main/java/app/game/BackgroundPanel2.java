/*
 * Panel that paints the shared OverlayPanel.panelImage over its whole area when built with
 * background true, and nothing otherwise.
 */
package app.game;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.JPanel;

// background panel
class BackgroundPanel2 extends JPanel {
	final boolean background;
	final OverlayPanel overlay;

	BackgroundPanel2(OverlayPanel owner, boolean part) {
		overlay = owner;
		background = part;
	}

	@Override
	public void paintComponent(Graphics g) {
		if (background) {
			// draw background
			Graphics2D g2 = (Graphics2D) g;
			// The rectangle is rebuilt from the current size on each paint, so the image follows
			// resizes.
			OverlayPanel.panelImage.paint(g2, new Rectangle(0, 0, this.getWidth(), this.getHeight()));
		}
	}
}
