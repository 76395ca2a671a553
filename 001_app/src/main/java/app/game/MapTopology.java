package app.game;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The topology is information for the actual geography of the map.
 * Unit locations and map/province connectiveness is the scope of
 * this class.
 */
public class MapTopology implements Serializable {
    private boolean connectedHorizontal;
    private boolean connectedVertical;
    
    private List landLocations = null;
    private List landAreas = null;
    
    private List waterLocations = null;
	private Map borderInfo = null;
    
	/**
	 * Updates all locations by the given translation vector (x, y).
	 */
	public void remapProvinces(int xt, int yt) {
		// translate land locations
		for (int i = 0; i < landLocations.size(); i++) {
			ShortPoint point = (ShortPoint) landLocations.get(i);
			point.translate(xt, yt);
		}
		// translate land areas
		for (int i = 0; i < landAreas.size(); i++) {
			PointPolygon polygon = (PointPolygon) landAreas.get(i);
			polygon.translate(xt, yt);
		}
		
		// translate water locations
		for (int i = 0; i < waterLocations.size(); i++) {
			ShortPoint point = (ShortPoint) waterLocations.get(i);
			point.translate(xt, yt);
		}
		
		// translate border info
		Iterator it = borderInfo.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			BorderInfo border = (BorderInfo) entry.getValue();
			border.getPolygon().translate(xt, yt);
		}
	}
	
	/**
	 * Updates all locations by scaling it by the given scale factor.
	 */
	public void scale(double scale) {
		// scale land locations
		for (int i = 0; i < landLocations.size(); i++) {
			ShortPoint point = (ShortPoint) landLocations.get(i);
			point.scale(scale);
		}
		// scale land areas
		for (int i = 0; i < landAreas.size(); i++) {
			PointPolygon polygon = (PointPolygon) landAreas.get(i);
			polygon.scale(scale);
		}
		
		// scale water locations
		for (int i = 0; i < waterLocations.size(); i++) {
			ShortPoint point = (ShortPoint) waterLocations.get(i);
			point.scale(scale);
		}
		
		// scale border info
		Iterator it = borderInfo.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			BorderInfo border = (BorderInfo) entry.getValue();
			border.getPolygon().scale(scale);
		}
	}
    
	public boolean isConnectedHorizontal() {
		return connectedHorizontal;
	}
	/** A world map wraps around horizontally. */
	public boolean isWorldMap() { return connectedHorizontal; }
	public boolean getWorldMap() { return connectedHorizontal; }
	public boolean isWrapX() { return connectedHorizontal; }
	public void setWorldMap(boolean worldMap) { connectedHorizontal = worldMap; }
	
	public void setConnectedHorizontal(boolean connected) {
		this.connectedHorizontal = connected;
	}

	public boolean isConnectedVertical() {
		return connectedVertical;
	}
	public boolean isWrapY() { return connectedVertical; }
	
	public void setConnectedVertical(boolean connected) {
		this.connectedVertical = connected;
	}
    
	public List<ShortPoint> getLandLocations() {
		return landLocations;
	}
	public List<ShortPoint> getCenters() { return landLocations; }
	
	public void setLandLocations(List locations) {
		this.landLocations = locations;
	}
	
	public List<PointPolygon> getLandAreas() {
		return landAreas;
	}
	public List<PointPolygon> getPolygons() { return landAreas; }
	public List<PointPolygon> getLandPolygons() { return landAreas; }
	
	public void setLandAreas(List areas) {
		this.landAreas = areas;
	}
	
	public List<ShortPoint> getWaterLocations() {
		return waterLocations;
	}
	public List<ShortPoint> getWaterPositions() { return waterLocations; }
	
	public void setWaterLocations(List locations) {
		this.waterLocations = locations;
	}
	
	/**
	 * The key is low * 1000000 + high, so (3, 7) and (7, 3) both map to 3000007.
	 */
	public BorderInfo getBorder(int id1, int id2) {
		if (id1 > id2) {
			// make sure order is low/high
			int temp = id1;
			id1 = id2;
			id2 = temp;
		}
		
		// The key is built as a long to avoid int overflow; for example 5000 * 1000000 exceeds
		// Integer.MAX_VALUE.
		return (BorderInfo) borderInfo.get((long) id1 * 1000000L + (long) id2);
	}
	
	public void setBorder(int id1, int id2, BorderInfo info) {
		// setup properly ordered unique key (see above)
		if (id1 > id2) {
			// make sure order is low/high
			int temp = id1;
			id1 = id2;
			id2 = temp;
		}
		
		// Only the low id is checked. The key stays unique only while the high id is below
		// 1000000; for example (1, 1000000) and (2, 0) both give 2000000.
		if (id1 > 1000000L) {
			throw new IllegalArgumentException("Maximum number of provinces allowed: 1000000");
		}

		// put values
		borderInfo.put((long) id1 * 1000000L + (long) id2, info);
	}
	
	public void removeBorder(int id1, int id2) {
		// setup properly ordered unique key (see above)
		if (id1 > id2) {
			// make sure order is low/high
			int temp = id1;
			id1 = id2;
			id2 = temp;
		}
		
		// remove border data
		borderInfo.remove((long) id1 * 1000000L + (long) id2);
	}
	
	public Map getBorderInfo() {
		return borderInfo;
	}
	
	public void setBorderInfo(Map info) {
		this.borderInfo = info;
	}
	
}
