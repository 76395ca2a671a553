/*
 * Raw list of MapSummary entries, searched by matching each entry's revision against a Player2's
 * id.
 */
package app.game;

import java.util.ArrayList;

public class EntryList extends ArrayList {

	public EntryList() {
		super();
	}

	/**
	 * Returns the first match; a null argument or no match gives null, and null entries are
	 * skipped.
	 */
	public MapSummary findById(Player2 linkedId) {

		if (linkedId != null) {
			long id = linkedId.getId();
			for (int i=0; i < size(); i++) {	
				MapSummary entry = (MapSummary)get(i);
				if (entry != null) {
					if (entry.getRevision() == id) {
						return entry;
					}
				}
			}
		}

		return null;
	}
}
