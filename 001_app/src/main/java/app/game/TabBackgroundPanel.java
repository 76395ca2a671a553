/*
 * A panel that fills its whole area with the given Paint in place of the default background
 * painting, so the chosen color or gradient covers the tab behind its children.
 */
package app.game;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;

import javax.swing.JPanel;

class TabBackgroundPanel extends JPanel {
	
	TabBackgroundPanel(TitledFrame owner, Paint background) {
		super();
		frame = owner;
		tabBackground = background;
	}
	
	@Override
	public void paintComponent(final Graphics g) {
		Graphics2D g2d = (Graphics2D) g;
		g2d.setPaint(tabBackground);
		g2d.fillRect(0, 0, this.getWidth(), this.getHeight());
	}
	
	private final TitledFrame frame;
	
	private final Paint tabBackground;
	
}
