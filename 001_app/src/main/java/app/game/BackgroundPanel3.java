package app.game;

import java.awt.Graphics;

import javax.swing.JPanel;

class BackgroundPanel3 extends JPanel {
	
	// the map list panel
	final MapListPanel owner;
	
	/**
	 * Creates new background panel.
	 * @param owner
	 */
	BackgroundPanel3(final MapListPanel owner) {
		this.owner = owner;
	}
	
	/**
	 * super is not called, so only the shared overlay color fills the whole panel.
	 */
	@Override
	public void paintComponent(Graphics g) {
		// fill the background
		g.setColor(MapListPanel.overlayColor);
		g.fillRect(0, 0, getWidth(), getHeight());						
	}
}
