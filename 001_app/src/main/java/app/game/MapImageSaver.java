/*
 * Export listener that, once a file is chosen, fills every map polygon in black on a translucent
 * image the size of the map image and writes the result as PNG. The map image is copied only so
 * its width and height can be read. Any failure is shown in an error dialog anchored at the
 * owner's save button.
 */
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

class MapImageSaver implements FileSelectionListener {
	final SaveProvinceImageListener owner;

	MapImageSaver(SaveProvinceImageListener owner) {
		super();
		this.owner = owner;
	}

	public void onFileSelected(File file) {
		try {
			// A null file writes nothing.
			if (file != null) {
				// copy graphic & prepare for graphics export!
				Image originalCopy = ImageFactory.createImage2(owner.provinceArea.getMapImage());
				BufferedImage bi = ImageFactory.createBufferedImage(originalCopy.getWidth(null), originalCopy.getHeight(null), ImageTransparency.TRANSLUCENT);
				Graphics g = bi.getGraphics();
				((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				List provinceIDs = owner.provinceArea.getMap().getTopology().getPolygons();
				// Both point buffers are shared by all polygons, and a polygon with more than
				// 10000 points is drawn from its first 10000 only.
				int maxCoordinates = 10000;
				int[] xPoints = new int[maxCoordinates];
				int[] yPoints = new int[maxCoordinates];
				for (int n = 0; n < provinceIDs.size(); n++) { // paint map export image
					PointPolygon polygon = (PointPolygon)provinceIDs.get(n);
					int count = Math.min(polygon.size(), maxCoordinates);
					for (int index = 0; index < count; index++) {
						xPoints[index] = ((ShortPoint)polygon.get(index)).getX();
						yPoints[index] = ((ShortPoint)polygon.get(index)).getY();
					}
					g.setColor(Color.BLACK);
					// Only the first count entries are read, so values left over from a longer
					// earlier polygon have no effect.
					g.fillPolygon(xPoints, yPoints, count);
				}
				g.dispose();
				// now export image...
				ImageIO.write(bi, "png", file);
			}
		} catch (Exception ex) {
			ErrorDialog.show(owner.saveButton, ex);
		}
	}
}
