/*
 * Orders entry records by the time value read from each record, earliest first.
 */
package app.game;

import java.util.Comparator;

/**
 * Orders entries by time.
 *
 */
class ValueComparator implements Comparator {

	final GameListWorker owner;

	ValueComparator(GameListWorker owner) {
		this.owner = owner;
	}

	public int compareByValue(EntryRecord n1, EntryRecord n2) {
		long d1 = SettingsCodec.readTrailingNl(n1).getTime();
		long d2 = SettingsCodec.readTrailingNl(n2).getTime();
		// Compares explicitly instead of subtracting, so large time gaps cannot overflow the int
		// result.
		if (d1 == d2) return 0;
		if (d1 < d2)
			return -1;
		return 1;
	}

	public int compare(Object o1, Object o2) {
		return compareByValue((EntryRecord) o1, (EntryRecord) o2);
	}
}
