package app.game;

import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * Full-size panel behind a loading overlay that dims everything below it with the overlay's
 * translucent background colour.
 */
class IndicatorBackgroundPanel extends JPanel {

	final LoadingOverlay overlay;

	IndicatorBackgroundPanel(LoadingOverlay overlay) {
		this.overlay = overlay;
	}

	@Override
	protected void paintComponent(Graphics g) {
		g.setColor(overlay.background);
		g.fillRect(0, 0, getWidth(), getHeight());
	}
}
