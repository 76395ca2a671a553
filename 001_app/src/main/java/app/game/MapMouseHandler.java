/*
 * Turns a press or drag into fractions relative to the image bounds and hands them to every
 * CoordinateListener in the panel's list.
 */
package app.game;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputAdapter;

class MapMouseHandler extends MouseInputAdapter {
	final MapPanel mapPanel;

	MapMouseHandler(MapPanel mapPanel) {
		super();
		this.mapPanel = mapPanel;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		Rectangle bounds = mapPanel.computeImageBounds();

		// With bounds x 10 and width 200, a click at x 110 gives 0.5; clicks outside the image
		// give values outside 0 to 1.
		double kx = (float)(e.getX() - bounds.x) / (float)bounds.width;
		double ky = (float)(e.getY() - bounds.y) / (float)bounds.height;
		for (int n = 0; n < mapPanel.listeners.size(); n++) {
			((CoordinateListener)mapPanel.listeners.get(n)).accept(kx, ky);
		}
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		mousePressed(e);
	}

}
