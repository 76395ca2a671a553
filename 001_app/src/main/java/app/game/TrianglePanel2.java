/*
 * Paints the normal background, then fills the top-right corner with a triangle in the given
 * colour.
 */
package app.game;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

class TrianglePanel2 extends JPanel {
	final Color triangleColor;
	final MainFrame frame;
	
	TrianglePanel2(MainFrame frame, Color triangleColor) {
		this.frame = frame;
		this.triangleColor = triangleColor;
	}
	
	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		
		int triangleSize = 460;
		int width = getWidth();
		
		// Vertices are at (width-460, 0), (width, 0) and (width, 460); on a 1000-pixel-wide panel
		// this gives (540, 0), (1000, 0) and (1000, 460).
		int xPoints[] = new int[] {
			width - triangleSize, width, width
		};
			
		int yPoints[] = new int[] {
			0, 0, triangleSize
		};
		
		g.setColor(triangleColor);
		g.fillPolygon(xPoints, yPoints, xPoints.length);
	}
}
