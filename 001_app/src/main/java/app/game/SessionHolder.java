package app.game;

/**
 * Holds a local game cache so it can be passed where a Marker2 is expected.
 */
public class SessionHolder implements Marker2 {

	private EntryCache cache;

	public SessionHolder(EntryCache cache) {
		this.cache = cache;
	}
}
