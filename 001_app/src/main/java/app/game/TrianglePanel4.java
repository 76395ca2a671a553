/*
 * Panel that, after its normal painting, fills a right triangle in its bottom-right corner with
 * the given color.
 */
package app.game;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

class TrianglePanel4 extends JPanel {
   final Color triangleColor;
   final ClanTabLoader loader;

   TrianglePanel4(ClanTabLoader loader, Color triangleColor) {
      this.loader = loader;
      this.triangleColor = triangleColor;
   }

   @Override
   public void paintComponent(Graphics g) {
      super.paintComponent(g);
      int triangleDimension = 160;

      int w = getWidth();
      int h = getHeight();

      // Vertices are the corner, 160 px left of it and 160 px above it; e.g. on a 400x300 panel:
      // (400,300), (240,300), (400,140).
      int[] xPoly = new int[]{w, w - triangleDimension, w};
      int[] yPoly = new int[]{h, h, h - triangleDimension};

      g.setColor(triangleColor);
      g.fillPolygon(xPoly, yPoly, xPoly.length);
   }
}
