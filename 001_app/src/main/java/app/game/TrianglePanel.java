package app.game;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * Panel that fills a right triangle against its top-right corner, with each leg 460 pixels long.
 */
class TrianglePanel extends JPanel
{
	final Color triangleColor;
	final JoinGamePanel joinPanel;
	
	TrianglePanel(JoinGamePanel joinPanel, Color color)
	{
		super();
		
		this.joinPanel = joinPanel;
		this.triangleColor = color;
	}
	
	/**
	 * Paints a triangle into the top right corner.
	 */
	@Override
	public void paintComponent(Graphics g)
	{
		// let super paint the component
		super.paintComponent(g);
		
		// paint the triangle
		int size = 460;
		int w = this.getWidth();
		// The corners are the top edge at w-460, the top-right corner, and 460 pixels down the
		// right edge. A panel narrower than 460 cuts the triangle off.
		int[] x = new int[]{w - size, w, w};
		int[] y = new int[]{0, 0, size};
		
		// fill the shape
		g.setColor(triangleColor);
		g.fillPolygon(x, y, x.length);
	}
}
