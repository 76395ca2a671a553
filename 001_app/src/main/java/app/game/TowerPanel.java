package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;
import com.elvovex.lib.base.gui.swing.image.ImageFactory;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/**
 * A panel showing a big image from top to
 * bottom representing a tower and allows
 * other components to be included on it.
 * 
 *
 */
public class TowerPanel extends JPanel {

	private Image top = ImageFactory.loadImage("jar:conf/image/gui/hud_tower_top.png");
	private Image tile = ImageFactory.loadImage("jar:conf/image/gui/hud_tower_tile.png");
	private Image bottom = ImageFactory.loadImage("jar:conf/image/gui/hud_tower_integration.png");
	
	public TowerPanel() {
		//transparent background (for painting)
		this.setOpaque(false);
		
		// Side and edge sizes frame the tower; the 49px bottom row matches the bottom image offset
		// in paintComponent.
		this.setLayout(new FormLayout(
			"16px, fill:1px:grow, 7px",
			"19px, fill:1px:grow, 49px"
		));
	}
	
	public void addPanel(JPanel panel) {
		add(panel, CC.xy(2, 2));
	}
	
	public void removePanel(JPanel panel) {
		remove(panel);
	}
	
	@Override
	protected void paintComponent(Graphics graphics) {
		int height = getHeight();
		
		int y = 0;
		
		//draw top
		graphics.drawImage(top, 0, y, null);
		// Tiles start right after the top image.
		y += top.getHeight(null);
		
		//for each tile draw one but no need for top as already done
		while (y < height) {
			graphics.drawImage(tile, 0, y, null);
			y += tile.getHeight(null);
		}
		
		//paint the bottom integration img aligned at bottom
		graphics.drawImage(bottom, 0, height - 49, null);
		
		//draw the overlay
		TowerOverlayPainter.paint(graphics, 11, 13, 0, height - 40);
	}
}
