/*
 * Mutable holder for a game's map id, timestamp, owner id and title; only the map id and title can
 * be read back, and getHolderName returns the title.
 */
package app.game;

public class GameInfo {

	private long mapId;
	private long timestamp;
	private long ownerId;
	
	private String title;
	
	public long getMapId() {
		return mapId;
	}

	public void setMapId(long mapId) {
		this.mapId = mapId;
	}

	public void setOwnerId(long ownerId) {
		this.ownerId = ownerId;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public String getTitle() {
		return title;
	}

	/** The licence holder: the title the key carries. */
	public String getHolderName() { return title; }

	public void setTitle(String title) {
		this.title = title;
	}


}
