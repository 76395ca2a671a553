package app.game;

import java.awt.Container;

import javax.swing.JPanel;

/**
 * Abstract super class of elements placed on the map panel.
 * 
 *
 */
public abstract class MapSprite extends JPanel {
	
	/** The map for this element. */
	private MapDefinition map;
	/** The current X position on the whole map (not view). */
	private int mapX;
	/** The current Y position on the whole map (not view). */
	private int mapY;
	
	/**
	 * Creates an element for the given map.
	 */
	protected MapSprite(MapDefinition map) {
		this.map = map;
	}
	
	protected void placeAtIndex(int position, int off_x, int off_y) {
		// The position indexes the topology's center list; an out-of-range index throws.
		ShortPoint center = (ShortPoint) map.getTopology().getCenters().get(position);
		setMapPosition(center.getX() + off_x, center.getY() + off_y);
	}
	
	protected void setMapPosition(int mapX, int mapY) {
		// get parent that is the MapDisplay
		Container parent = getParent();
		// Without a MapPanel2 parent nothing is stored, so the position set before adding to the
		// map is lost.
		if (parent != null && parent instanceof MapPanel2) {
			// correct position
			MapPanel2 mapDisplay = (MapPanel2) parent;
			
			// correct position
			if (!this.map.getTopology().isWorldMap()) {
				if (mapX < 0) {
					mapX = 0;
				}else if (mapX >= (mapDisplay.getMapWidth()-this.getWidth())) {
					mapX = (mapDisplay.getMapWidth()-this.getWidth());
				}
			}
			// Y is clamped on every map; a 1000-pixel map and a 50-pixel sprite allow Y up to 930.
			if (mapY < 0) {
				mapY = 0;
			}else if (mapY >= (mapDisplay.getMapHeight()-this.getHeight())-20) {
				// keep a 20px margin at the bottom
				mapY = ((mapDisplay.getMapHeight()-this.getHeight())-20);
			}
			
			// remember real map position (also when not visible)
			this.mapX = mapX;
			this.mapY = mapY;
			
			this.updateLocation();
		}
	}
	
	/**
	 * Converts map coordinates to view coordinates by subtracting the scroll offset.
	 */
	void updateLocation() {
		// get parent that is the MapDisplay (defined if added with map)
		Container parent = getParent();
		if (parent != null && parent instanceof MapPanel2) {
			MapPanel2 mapDisplay = (MapPanel2) parent;

			// calculate view position
			int viewX = mapX - mapDisplay.getScrollX();
			// Wraps X by one map width so a sprite past either view edge reappears on the other
			// side; this only helps world maps.
			if (viewX >= mapDisplay.getWidth()) {
				viewX -= mapDisplay.getMapWidth();
			}else if (viewX < -this.getWidth()) {
				viewX += mapDisplay.getMapWidth();
			}
			int viewY = mapY - mapDisplay.getScrollY();
			// set location
			this.setLocation(viewX, viewY);
		}
	}
	
}
