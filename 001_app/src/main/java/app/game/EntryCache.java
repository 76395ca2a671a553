package app.game;

import java.util.HashMap;
import java.util.Map;

/**
 * A clearable cache backed by a map.
 */
public class EntryCache {

	/**
	 * Keys and values are untyped; this class only ever clears the map.
	 */
	private Map entries = new HashMap();
	
	public void clear() {
		entries.clear();
	}
	
}
