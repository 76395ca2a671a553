package app.game;

import com.fentador.desktop.view.look.ErrorDialog;
import com.fentador.desktop.view.look.FileSelectionListener;
import com.elvovex.lib.base.gui.swing.image.ImageFactory;
import com.elvovex.lib.base.gui.swing.image.ImageTransparency;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Saves a PNG file of the province border outlines once a file has been chosen. The map image only
 * sets the size of a translucent buffer. Every topology polygon is drawn onto that buffer in
 * black, and ImageIO then writes the buffer to the file. A null file does nothing, and any
 * exception is shown in an error dialog anchored at the owner's button.
 */
class MapImageExporter implements FileSelectionListener {
  
  final SaveBorderAction owner;
  
  MapImageExporter(SaveBorderAction owner) {
    this.owner = owner;
  }
  
  public void onFileSelected(File file) {
    try {
      // write map image into file
      if (file != null) {
        // Only the width and height of this image are used; its pixels are never drawn into the
        // buffer.
        Image image = ImageFactory.createImage2(owner.province.getMapImage());
        
        // create a translucent buffered image of the same size
        BufferedImage dimg = ImageFactory.createBufferedImage(image.getWidth(null), image.getHeight(null), ImageTransparency.TRANSLUCENT);
        
        // graphics of the buffer
        Graphics g = dimg.getGraphics();
        
        // enable antialiasing for smoother shapes
        ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        
        // draw the border, at most max points per polygon
        List c = owner.province.getMap().getTopology().getPolygons();
        // Both coordinate arrays are allocated once and reused for every polygon. A polygon with
        // 12000 points draws only its first 10000, so its closing edge joins point 9999 back to
        // point 0.
        int max = 10000; 
        int[] x = new int[max];
        int[] y = new int[max];
        for (int i=0; i<c.size(); i++) {
          PointPolygon polygon = (PointPolygon)c.get(i);
          int size = Math.min(polygon.size(), max);
          for (int i2=0; i2<size; i2++) {
            // Each element is cast to ShortPoint. Any other element type throws
            // ClassCastException, which the catch below turns into an error dialog.
            x[i2] = ((ShortPoint)polygon.get(i2)).getX();
            y[i2] = ((ShortPoint)polygon.get(i2)).getY();
          }
          g.setColor(Color.BLACK);
          g.drawPolygon(x, y, size);
        }
          
        // Releases the graphics context once all polygons are drawn and before the image is
        // encoded.
        g.dispose();
        // write buffered image
        ImageIO.write(dimg, "png", file);
      }
    } catch (Exception e) {
      ErrorDialog.showException(owner.button, e);
    }
  }
}
