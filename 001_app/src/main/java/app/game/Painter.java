package app.game;

import java.awt.Graphics;

/**
 * Paint helpers for arbitrary content.
 */
public class Painter {

	private Painter() {

	}
	
	/**
	 * Draws nothing; callers get no output for any tile.
	 */
	public static void paint(Graphics g, int tileX, int tileY, GridLayout layout, RenderContext ctx) {
		
	}	
	
}
