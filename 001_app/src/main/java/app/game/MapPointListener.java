/*
 * Wraps each accepted x and y pair in a Point2D and passes it to the owner's map panel
 * scrollToFraction.
 */
package app.game;

import java.awt.geom.Point2D;

class MapPointListener implements CoordinateListener {
    final GamePanel2 owner;

    MapPointListener(GamePanel2 gamePanel2) {
        owner = gamePanel2;
    }

    public void accept(double x, double y) {
        owner.mapPanel.scrollToFraction(new Point2D.Double(x, y));
    }
}
