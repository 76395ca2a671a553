/*
 * Sorts EntryRecords ascending by the integer from SettingsCodec.readLeadingInt, then ascending by
 * readSecondInt, and finally by player count descending. For example, two entries with equal first
 * and second values and 5 versus 8 players compare as 1, so the one with 8 players sorts first.
 */
package app.game;

import java.util.Comparator;

class PriorityComparator implements Comparator {
	final GameListWorker owner;
	
	PriorityComparator(GameListWorker owner) {
		this.owner = owner;
	}
	
	public int comparePriority(EntryRecord o1, EntryRecord o2) {
		int value1 = SettingsCodec.readLeadingInt(o1);
		int value2 = SettingsCodec.readLeadingInt(o2);
		if (value1 < value2) {
			return -1;
		}
		else if (value1 > value2) {
			return 1;
		}
		value1 = SettingsCodec.readSecondInt(o1);
		value2 = SettingsCodec.readSecondInt(o2);
		if (value1 < value2) {
			return -1;
		}
		else if (value1 > value2) {
			return 1;
		}
		long players1 = o1.getPlayerCount();
		long players2 = o2.getPlayerCount();
		if (players1 < players2) {
			return 1;
		}
		else if (players1 > players2) {
			return -1;
		}
		return 0;
	}
	
	public int compare(Object o1, Object o2) {
		return comparePriority((EntryRecord)o1, (EntryRecord)o2);
	}
}
