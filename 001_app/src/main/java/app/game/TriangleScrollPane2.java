/*
 * Scroll pane that, after its normal painting, fills a right-angled triangle in the given color
 * over its bottom-right corner.
 */
package app.game;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JScrollPane;

class TriangleScrollPane2 extends JScrollPane {
	/**
	 * The owner. 
	 */
	final Selectable owner;
	final Color triangleColor;
	
	TriangleScrollPane2(Selectable owner, Component comp, Color triangleColor) {
		super(comp);
		this.owner = owner;
		this.triangleColor = triangleColor;
	}
	
    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);

        // Legs run 160 pixels along the bottom and right edges, so a 400 by 300 pane gets corners
        // (400,300), (240,300) and (400,140).
        int length = 160;
        int w = this.getWidth();
        int h = this.getHeight();

        // create triangle
        int[] x = new int[3];
        int[] y = new int[3];
        x[0] = w;
        y[0] = h;
        x[1] = w-length;
        y[1] = h;
        x[2] = w;
        y[2] = h-length;

        g.setColor(this.triangleColor);
        g.fillPolygon(x, y, x.length);
	}
}
