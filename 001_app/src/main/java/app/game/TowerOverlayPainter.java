/*
 * Paints a vertical overlay from three images: a top cap drawn at y, copies of a middle tile
 * stacked downward, and a bottom cap placed at height minus the cap's own height.
 */
package app.game;

import java.awt.Graphics;
import java.awt.Image;

import com.elvovex.lib.base.gui.swing.image.ImageFactory;

/**
 * Helper class that paints the tower "billboard" on the tower.
 */
public final class TowerOverlayPainter {
    private static final Image topImage = ImageFactory.loadImage("jar:conf/image/gui/panel_tower_overlay_top.png");
    private static final Image tileImage = ImageFactory.loadImage("jar:conf/image/gui/panel_tower_overlay_tile.png");
    private static final Image bottomImage = ImageFactory.loadImage("jar:conf/image/gui/panel_tower_overlay_bottom.png");
	
    private TowerOverlayPainter() {
    }

    public static void paint(Graphics graphics, int x, int y, int width, int height) {
    	int py;
    	
    	// paint top
    	graphics.drawImage(topImage, x, y, null);
    	py = y + topImage.getHeight(null);

    	// position of the bottom
    	height = height - bottomImage.getHeight(null);
    	
    	// paint background tiles
		int tileWidth = tileImage.getWidth(null);
		int tileHeight = tileImage.getHeight(null);
		// Tiles repeat until py reaches the bottom cap's row, and the last tile is cropped to fit.
		// For example, with y 0, height 100, top 20, tile 30 and bottom 10, full tiles go at 20
		// and 50, then 10 rows at 80, and the bottom cap at 90.
		while (py < height) {
			if (py + tileHeight <= height) {
				graphics.drawImage(tileImage, x, py, null);
			}
			else {
				// get leftover tile
				graphics.drawImage(tileImage, x, py, x + tileWidth, height, 0, 0, tileWidth, height - py, null);
			}
			
			py = py + tileHeight;
		}

		// paint bottom
		graphics.drawImage(bottomImage, x, height, null);
    }
	
}
