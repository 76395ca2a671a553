/*
 * A raw Comparator that orders EntryRecord objects by the natural String order of their names.
 */
package app.game;

import java.util.Comparator;

class ItemNameComparator implements Comparator {
	final GameListWorker owner;

	ItemNameComparator(GameListWorker worker) {
		owner = worker;
	}

	public int compareByName(EntryRecord first, EntryRecord second) {
		return first.getName().compareTo(second.getName());
	}

	/**
	 * Both arguments are cast, so a non-EntryRecord element throws ClassCastException.
	 */
	public int compare(Object first, Object second) {
		return compareByName((EntryRecord)first, (EntryRecord)second);
	}

}
