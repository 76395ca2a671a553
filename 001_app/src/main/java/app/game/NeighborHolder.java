/*
 * A serializable holder of one WaterNodeList; getNeighbors and getWaterNeighbors both return the
 * field set by setNeighbors.
 */
package app.game;

import java.io.Serializable;

public class NeighborHolder implements Serializable {
	
	private WaterNodeList neighbors;
	
	
	
	public WaterNodeList getNeighbors() {
		return neighbors;
	}
	
	public WaterNodeList getWaterNeighbors() { return neighbors; }

	public void setNeighbors(WaterNodeList neighbors) {
		this.neighbors = neighbors;
	}

}
