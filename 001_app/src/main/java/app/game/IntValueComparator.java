/*
 * Orders nations by ascending effective military strength. It uses explicit comparisons rather
 * than subtraction, so the result cannot overflow.
 */
package app.game;

import java.util.Comparator;

class IntValueComparator implements Comparator {
	final AiPlayer owner;
	
	IntValueComparator(AiPlayer owner) {
		this.owner = owner;
	}
	
	public int compareValues(Nation o1, Nation o2) {
		int value1 = o1.getEffectiveMilitary();
		int value2 = o2.getEffectiveMilitary();
		if (value1 == value2) {
			return 0;
		} else if (value1 < value2) {
			return -1;
		} else {
			return 1;
		}
	}

	public int compare(Object o1, Object o2) {
		return compareValues((Nation)o1, (Nation)o2);
	}
}
