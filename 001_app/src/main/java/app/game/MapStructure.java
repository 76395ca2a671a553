package app.game;

import java.io.Serializable;

/**
 * The structure of the game map.
 */
public class MapStructure implements Serializable {

	// provinces
	/**
	 * The names of provinces/land in map.
	 */
	private StringSet landNames;
	/**
	 * The connections of provinces/land.
	 */
	private ConnectionList landList;
	
	// water
	/**
	 * The provinces that border the given water area.
	 */
	private WaterList waterList;
	

	public StringSet getLandNames() {
		return landNames;
	}

	public void setLandNames(StringSet landNames) {
		this.landNames = landNames;
	}

	public ConnectionList getLandList() {
		return landList;
	}

	public void setLandList(ConnectionList landList) {
		this.landList = landList;
	}

	public WaterList getWaterList() {
		return waterList;
	}

	public void setWaterList(WaterList waterList) {
		this.waterList = waterList;
	}
	
	
}
