/*
 * Paints a strip from four images loaded when the panel is created: a left cap, a repeated tile up
 * to the right cap, the right cap at the far edge, and a centered image drawn last on top.
 */
package app.game;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

class HudPanel extends JPanel {	
	
	// components

	private Image leftImage = com.elvovex.lib.base.gui.swing.image.ImageFactory.loadImage("jar:conf/image/gui/hud_left.png"); 
	private Image tileImage = com.elvovex.lib.base.gui.swing.image.ImageFactory.loadImage("jar:conf/image/gui/hud_tile.png"); 
	private Image rightImage = com.elvovex.lib.base.gui.swing.image.ImageFactory.loadImage("jar:conf/image/gui/hud_right.png");
	private Image centerImage = com.elvovex.lib.base.gui.swing.image.ImageFactory.loadImage("jar:conf/image/gui/hud_center.png"); 
	
	final GamePanel2 owner;
	
	HudPanel(GamePanel2 owner) {
		this.owner = owner;
	}

	@Override
	protected void paintComponent(Graphics g) {
		int w = this.getSize().width;
		
		// draw left
		g.drawImage(leftImage, 0, 0, null);
		int left = leftImage.getWidth(null);
		int right = w - rightImage.getWidth(null);
		
		// draw tiles
		int tile = tileImage.getWidth(null);
		// Tiles are drawn whole, so the last one can overrun into the right cap. Example: width
		// 100, left 10, cap 10, tile 30 gives tiles at 10, 40 and 70, and the cap drawn at 90
		// covers the overrun.
		for (int x = left; x < right; x += tile) {
			g.drawImage(tileImage, x, 0, null);
		}
		
		// draw right
		g.drawImage(rightImage, right, 0, null);
		
		// draw center
		int center = (w - centerImage.getWidth(null)) / 2;
		g.drawImage(centerImage, center, 0, null);
	}

}
