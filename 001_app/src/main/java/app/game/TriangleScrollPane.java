/*
 * A scroll pane that paints a filled triangle in its top-right corner after its normal background
 * painting.
 */
package app.game;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JScrollPane;

class TriangleScrollPane extends JScrollPane {

    final Color triangleColor;
    final Controller2 owner;

    TriangleScrollPane(Controller2 owner, Component component, Color triangleColor) {
        super(component);
        this.owner = owner;
        this.triangleColor = triangleColor;
    }

    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        int w = this.getWidth();
        int s = 160;
        // The vertices are the top-right corner, a point 160 px down the right edge and a point
        // 160 px left along the top edge, forming a right triangle with 160-pixel legs.
        int[] xPoints = {w, w, w - s};
        int[] yPoints = {0, s, 0};
        g.setColor(triangleColor);
        // Children such as the viewport are painted after this, so an opaque viewport can cover
        // the triangle.
        g.fillPolygon(xPoints, yPoints, xPoints.length);
    }
}
