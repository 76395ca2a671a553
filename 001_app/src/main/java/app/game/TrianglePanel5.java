/*
 * Paints a filled right triangle of the given colour into the bottom-right corner of the panel,
 * with both legs 160 pixels long.
 */
package app.game;

import java.awt.Color;
import java.awt.Graphics;

class TrianglePanel5 extends MessageListPanel2 {

	final Color triangleColor;
	final ToolPanel mailPanel;
	
	TrianglePanel5(ToolPanel mailPanel0, Color triangleColor0) {
		mailPanel = mailPanel0;
		triangleColor = triangleColor0;
	}
	
	public void paintComponent(Graphics g) {
		// bottom triangle
		int a = 160;
		int w = getWidth();
		int h = getHeight();
		int xPoly[] = {w, w-a, w};
		int yPoly[] = {h, h, h-a};
		g.setColor(triangleColor);
		g.fillPolygon(xPoly, yPoly, xPoly.length);
	}
}
