package app.game;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds entry records; a task removes its record here once it is done with it.
 */
class EntryManager {

	final List<EntryRecord> entries = new ArrayList<>();

	static void removeEntry(EntryManager manager, EntryRecord entry) {
		manager.entries.remove(entry);
	}
}
