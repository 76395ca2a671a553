/*
 * Paints a horizontal bar from three images loaded when the panel is built. The left cap is drawn
 * at x 0, the middle tile is repeated across the gap, and the right cap is placed at the right
 * edge.
 */
package app.game;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

import com.elvovex.lib.base.gui.swing.image.ImageFactory;

class HudPanel2 extends JPanel {

	private Image left;
	private Image tile;
	private Image right;

	final MapEditorPanel owner;

	HudPanel2(MapEditorPanel owner) {
		super();
		this.owner = owner;

		this.left = ImageFactory.loadImage("jar:conf/image/gui/hud_left.png");
		this.tile = ImageFactory.loadImage("jar:conf/image/gui/hud_tile.png");
		this.right = ImageFactory.loadImage("jar:conf/image/gui/hud_right.png");
	}

	@Override
	protected void paintComponent(Graphics g) {
		Dimension size = this.getSize();

		// draw left
		g.drawImage(left, 0, 0, null);

		// draw tiled center
		int width = size.width - left.getWidth(null) - right.getWidth(null);
		int tileWidth = tile.getWidth(null);
		// With a width of 500, caps of 40 and a tile of 30, tiles are drawn at x 40, 70, up to
		// 430. The last tile runs past 460, and the right cap drawn afterwards covers the overlap.
		for (int x = left.getWidth(null); x < width + left.getWidth(null); x += tileWidth) {
			g.drawImage(tile, x, 0, null);
		}

		// draw right
		g.drawImage(right, size.width - right.getWidth(null), 0, null);
	}

}
