/*
 * Paints a filled triangle of the given color in the panel's top-right corner, over the normal
 * background painted by super.
 */
package app.game;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

class TrianglePanel3 extends JPanel
{
  final Color triangleColor;
  final TitledFrame titledFrame;


  TrianglePanel3(TitledFrame titledFrame, Color triangleColor)
  {
      super();
      this.titledFrame = titledFrame;
      this.triangleColor = triangleColor;
  }


  @Override
  public void paintComponent( Graphics g )
  {
    super.paintComponent( g );
    int triangleSize = 460;
    int w = getWidth();

    // The vertices (w-460,0), (w,0) and (w,460) give a right triangle with 460-pixel legs on the
    // top and right edges; e.g. width 800 spans x from 340 to 800.
    int xs[] =
    {
        w - triangleSize, w, w
    };

    int ys[] =
    {
        0, 0, triangleSize
    };

    g.setColor( this.triangleColor );
    g.fillPolygon( xs, ys, xs.length );
  }
}
