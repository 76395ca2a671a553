package app.game;

import java.io.Serializable;

/**
 * A point with coordinates stored as shorts.
 */
public class ShortPoint implements Serializable {

	/**
	 * Coordinates are narrowed to short; values outside -32768..32767 wrap, e.g. 40000 becomes
	 * -25536.
	 */
	private short x, y;

	public ShortPoint() {
		this(0, 0);
	}

	/**
	 * Instantiates a new point.
	 *
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 */
	public ShortPoint(int x, int y) {
		this.x = (short) x;
		this.y = (short) y;
	}

	/**
	 * Gets the x.
	 *
	 * @return the x
	 */
	public int getX() {
		return x;
	}

	/**
	 * Sets the x.
	 *
	 * @param x
	 *            the x to set
	 */
	public void setX(int x) {
		this.x = (short) x;
	}

	/**
	 * Gets the y.
	 *
	 * @return the y
	 */
	public int getY() {
		return y;
	}

	/**
	 * Sets the y.
	 *
	 * @param y
	 *            the y to set
	 */
	public void setY(int y) {
		this.y = (short) y;
	}

	/**
	 * Squares are computed in double, so this holds for any pair of short coordinates.
	 */
	public int distance(int x, int y) {
		int dx = this.x - x;
		int dy = this.y - y;
		return (int) Math.round(Math.sqrt((double) dx * dx + (double) dy * dy));
	}

	public int distance(ShortPoint p) {
		return distance(p.getX(), p.getY());
	}

	/**
	 * Compound assignment narrows silently, so a shift past the short range wraps.
	 */
	public void translate(int xShift, int yShift) {
		x += xShift;
		y += yShift;
	}

	public void scale(double factor) {
		// Rounds before narrowing, e.g. 5 scaled by 1.5 gives 8.
		x = (short) (int) Math.round(x * factor);
		y = (short) (int) Math.round(y * factor);
	}

	/**
	 * Return a point being in the middle
	 *
	 * @param point2 the other point
	 * @return the point halfway between this point and the other point
	 */
	public ShortPoint midpoint(ShortPoint point2) {
		// Integer division truncates toward zero, e.g. midpoint of 1 and 2 is 1.
		return new ShortPoint((x + point2.getX()) / 2, (y + point2.getY()) / 2);
	}

}
