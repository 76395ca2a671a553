package app.game;

import java.awt.geom.Rectangle2D;

/**
 * Drawing callbacks that take an integer rectangle as x, y, width, height, or a float rectangle.
 */
public interface ScrollListener {

	public void fillRect(int x, int y, int w, int h);
	public void drawRect(int x, int y, int w, int h);
	public void fillRectF(Rectangle2D.Float rect);

}
