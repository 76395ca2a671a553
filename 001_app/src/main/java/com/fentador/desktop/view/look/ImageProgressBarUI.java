/*
 * Paints a JProgressBar from four images that are loaded once per class from the jar. The images
 * form a left cap, a tube tiled up to a right cap, and a fill tiled in proportion to the bar's
 * value. The bar's string is drawn centred on top of them when string painting is on. update turns
 * on text antialiasing and clears the component's opacity before the inherited update, so no
 * background is filled behind the images before paint runs.
 */
package com.fentador.desktop.view.look;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.JProgressBar;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalProgressBarUI;

import com.elvovex.lib.base.gui.swing.image.ImageFactory;

public class ImageProgressBarUI extends MetalProgressBarUI {

	private static final Image progressLeftImage = ImageFactory.loadImage("jar:conf/image/gui/progress_left.png");
	private static final Image progressRightImage = ImageFactory.loadImage("jar:conf/image/gui/progress_right.png");
	private static final Image progressTubeImage = ImageFactory.loadImage("jar:conf/image/gui/progress_tube.png");
	private static final Image progressTubeFillImage = ImageFactory.loadImage("jar:conf/image/gui/progress_tube_fill.png");

	public static ComponentUI createUI(JComponent c) {
		return new ImageProgressBarUI();
	}

	public void update(Graphics c, JComponent component) {
		((Graphics2D)c).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		component.setOpaque(false);
		super.update(c, component);
	}
	
	public void paint(Graphics g, JComponent c) {
		// get geometry
		int x = 0;
		// Centres the tube image vertically; the caps and the fill are drawn at this same y, so
		// they line up only if they are as tall as the tube.
		int y = (c.getHeight() - progressTubeImage.getHeight(null)) / 2;
		int width = c.getWidth();
		
		// draw left
		g.drawImage(progressLeftImage, x, y, null);
		x += progressLeftImage.getWidth(null);
		
		// draw tube
		int stop = width - progressRightImage.getWidth(null); 
		int w = progressTubeImage.getWidth(null);
		int h = progressTubeImage.getHeight(null);
		// Tiles the tube from the left cap's right edge to where the right cap begins, and crops
		// the last tile at stop; e.g. width 100, caps 10 wide and a tile 30 wide give tiles at 10
		// and 40, then a tile at 70 cut to 20 pixels.
		while (x < stop) {
			if (x + w <= stop) {
				g.drawImage(progressTubeImage, x, y, null);
			} else {
				// Copies only the first stop - x columns of the tile, so nothing is painted where
				// the right cap goes.
				g.drawImage(progressTubeImage, x, y, stop, y + h, 0, 0, stop - x, h, null);  
			}
			x += w;
		}
		
		// draw right
		g.drawImage(progressRightImage, stop, y, null);
		
		// draw fill
		JProgressBar bar = (JProgressBar)c;
		int value = bar.getValue();
		int minValue = bar.getMinimum();
		// The fill runs between 19 pixels from each end; e.g. width 238, range 0..100, value 50
		// gives 19 + 200 * 50 / 100 = 119. Equal minimum and maximum leave the fill empty.
		int range = bar.getMaximum() - minValue;
		int stop2 = range == 0 ? 19 : 19 + (width - 38) * (value - minValue) / range;
		w = progressTubeFillImage.getWidth(null);
		h = progressTubeFillImage.getHeight(null);
		// The fill starts at a fixed 19 pixels, not at the left cap's width, which matches the
		// 19-pixel margin used for stop2.
		x = 19;
		while (x < stop2) {
			if (x + w <= stop2) {
				g.drawImage(progressTubeFillImage, x, y, null);
			} else {
				g.drawImage(progressTubeFillImage, x, y, stop2, y + h, 0, 0, stop2 - x, h, null);  
			}
			x += w;
		}
		
		// draw string
		if (bar.isStringPainted()) {
			g.setColor(bar.getForeground());
			g.setFont(bar.getFont());
			FontMetrics metrics = g.getFontMetrics();
			String str = bar.getString();
			if (str != null) {
				// Centres the text horizontally and places the baseline so the font's full line
				// height is centred vertically.
				g.drawString(str, (c.getWidth() - metrics.stringWidth(str)) / 2, (c.getHeight() - metrics.getHeight()) / 2 + metrics.getAscent()); 
			}
		}
		
	}

}
