package app.game;

import java.awt.Polygon;
import java.util.ArrayList;
import java.util.Collection;

/**
 * A polygon as a list of points.
 */
public class PointPolygon extends ArrayList<ShortPoint> {

	public PointPolygon() {
	}

	public PointPolygon(Collection<ShortPoint> points) {
		super(points);
	}

	/** Twice the signed area (shoelace formula), positive for counter-clockwise points. */
	private long area2() {
		long a = 0;
		for (int i = 0; i < size(); i++) {
			ShortPoint p = get(i), q = get((i + 1) % size());
			a += (long) p.getX() * q.getY() - (long) q.getX() * p.getY();
		}
		return a;
	}

	public double area() {
		return Math.abs(area2()) / 2.0;
	}

	/** The centroid of the area; the mean of the points when the area is zero. */
	public ShortPoint center() {
		long a = area2();
		double cx = 0, cy = 0;
		for (int i = 0; i < size(); i++) {
			ShortPoint p = get(i), q = get((i + 1) % size());
			if (a != 0) {
				long c = (long) p.getX() * q.getY() - (long) q.getX() * p.getY();
				cx += (p.getX() + q.getX()) * (double) c;
				cy += (p.getY() + q.getY()) * (double) c;
			} else {
				cx += p.getX();
				cy += p.getY();
			}
		}
		double d = a != 0 ? 3.0 * a : Math.max(size(), 1);
		return new ShortPoint((int) Math.round(cx / d), (int) Math.round(cy / d));
	}

	public boolean contains(int x, int y) {
		Polygon p = new Polygon();
		for (ShortPoint s : this) {
			p.addPoint(s.getX(), s.getY());
		}
		return p.contains(x, y);
	}

	public void translate(int x, int y) {
		for (ShortPoint p : this) {
			p.translate(x, y);
		}
	}

	public void scale(double factor) {
		for (ShortPoint p : this) {
			p.scale(factor);
		}
	}
}
