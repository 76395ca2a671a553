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
	private WaterNodeList waterList;
	

	public StringSet getNames() {
		return landNames;
	}

	public void setNames(StringSet landNames) {
		this.landNames = landNames;
	}

	public ConnectionList getLands() {
		return landList;
	}

	public void setLands(ConnectionList landList) {
		this.landList = landList;
	}

	public WaterNodeList getWaters() {
		return waterList;
	}

	public void setWaters(WaterNodeList waterList) {
		this.waterList = waterList;
	}
	
	
}
