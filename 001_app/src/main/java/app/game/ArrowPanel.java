/*
 * Paints a filled right-pointing triangle in the given color across the panel, with a fixed
 * preferred width of 40.
 */
package app.game;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

class ArrowPanel extends JPanel {

	final Color arrowColor;
	final ToolPanel mailPanel;

	ArrowPanel(ToolPanel m, Color a) {
		super();
		this.mailPanel = m;
		this.arrowColor = a;
	}

	@Override
	public void paintComponent(Graphics g) {
		int x = getWidth() - 4;
		int y = getHeight();
		// A 40x20 panel gives the points (2,0), (38,10) and (2,20).
		int[] h = new int[] {2, 2 + x, 2};
		int[] v = new int[] {0, y / 2, y};

		// paint!
		g.setColor(arrowColor);
		g.fillPolygon(h, v, h.length);
	}

	@Override
	public Dimension getPreferredSize() {
		return new Dimension(40, super.getPreferredSize().height);
	}
}
