/*
 * Saves a minimap of the map as a PNG file chosen by the user, scaled so that neither side exceeds
 * 1024 pixels, and shows any failure in an error dialog.
 */
package app.game;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import com.fentador.desktop.view.look.ErrorDialog;
import com.fentador.desktop.view.look.FileSelectionListener;
import com.elvovex.lib.base.gui.swing.image.ImageFactory;
import com.elvovex.lib.base.gui.swing.image.ImageTransparency;

class ExportImageListener implements FileSelectionListener {

	final SaveMapImageListener view;



	ExportImageListener(SaveMapImageListener view) {
		this.view = view;
	}

	public void onFileSelected(File file) {
		// export image
		try {
			// A null file means no file was chosen, so nothing is written.
			if (file != null) {
				// prepare dimensions of image
				int w = view.image.getWidth(null);
				int h = view.image.getHeight(null);
				final int maxSize = 1024;
				// Keeps the aspect ratio with integer math, multiplying before dividing. For
				// example, 2048x1024 becomes 1024x512 and 800x3000 becomes 273x1024, while images
				// within 1024 keep their size.
				if ((maxSize < w) || (maxSize < h)) {
					if (w > h) {
						h = maxSize*h/w;
						w = maxSize;
					} else {
						w = maxSize*w/h;
						h = maxSize;
					}
				}
				// scaled image
				BufferedImage image = ImageFactory.createBufferedImage(w, h, ImageTransparency.OPAQUE);
				// draw on image
				Graphics graphics = image.getGraphics();
				try {
					Rectangle view2 = new Rectangle(0, 0, w, h);
					RankCategory category = view.panel.getMapMode();
					// Draws with the panel's current map mode, and dispose runs even if drawing
					// throws.
					MinimapRenderer.drawMinimap(graphics, view2, view.mapDefinition, view.image, view.panel.world, category);
				} finally {
					graphics.dispose();
				}
				// write to file
				ImageIO.write(image, "png", file);
			}
		} catch (Exception e) {
			ErrorDialog.showError(view.panel, e);
		}
	}


}
