package app.game;

import java.awt.geom.Rectangle2D;

/**
 * Map callbacks: a hover or click at map point x, y over a land and a water index (negative for
 * none), and a change of the visible part of the map as a float rectangle.
 */
public interface ScrollListener {

	public void onHover(int x, int y, int land, int water);
	public void onClick(int x, int y, int land, int water);
	public void scrollChanged(Rectangle2D.Float rect);

}
