/*
 * Sorts EntityHolder objects by points from highest to lowest; compare casts its arguments, so
 * other types fail with ClassCastException.
 */
package app.game;

import java.util.Comparator;

class DescendingByValueComparator implements Comparator {
	final VictoryRule owner;

	DescendingByValueComparator(VictoryRule owner) {
		this.owner = owner;
	}

	public int compareByValue(EntityHolder o1, EntityHolder o2) {
		float value1 = o1.getPoints();
		float value2 = o2.getPoints();
		// If either value is NaN, both tests are false and the pair counts as equal.
		if (value1 > value2) return -1;
		if (value1 < value2) return 1;
		return 0;
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareByValue((EntityHolder) o1, (EntityHolder) o2);
	}

}
