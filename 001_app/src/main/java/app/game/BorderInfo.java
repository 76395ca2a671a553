/*
 * A serializable holder for one PointPolygon. getPolygon and getPoints both return the field that
 * setPolygon sets.
 */
package app.game;

import java.io.Serializable;

public class BorderInfo
implements Serializable {
    private PointPolygon locations;

    public PointPolygon getPolygon() {
        return this.locations;
    }

    public PointPolygon getPoints() { return locations; }

    public void setPolygon(PointPolygon locations) {
        this.locations = locations;
    }
}
