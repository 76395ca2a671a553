/*
 * Panel that paints a filled right triangle in the given color in its bottom-right corner.
 */
package app.game;

import java.awt.Color;
import java.awt.Graphics;

class TriangleOverlay extends MessageListPanel {
    final MessageManagerPanel outer;

    final Color triangleColor;

    TriangleOverlay(MessageManagerPanel messageManagerPanel, boolean selected,
            Color triangleColor) {
        super(selected);

        this.outer = messageManagerPanel;
        this.triangleColor = triangleColor;
    }

    @Override
    public void paintComponent(Graphics g) {
        // Worked example: a 400x300 panel gives corners (400,300), (240,300) and (400,140). A
        // panel smaller than 160 pixels clips the triangle at its edges.
        int r = 160; // side length of the triangle

        int w = this.getWidth();
        int h = this.getHeight();

        int[] xPoints = new int[] { w, w - r, w };
        int[] yPoints = new int[] { h, h, h - r };

        // triangle in the bottom right corner
        g.setColor(this.triangleColor);
        g.fillPolygon(xPoints, yPoints, xPoints.length);
    }
}
