/*
 * Orders TeamSlot objects by points, highest first.
 */
package app.game;

import java.util.Comparator;

class ScoreComparator implements Comparator {

	final VictoryRule owner;

	ScoreComparator(VictoryRule owner) {
		super();
		this.owner = owner;
	}

	public int compareScores(TeamSlot o1, TeamSlot o2) {
		// get both boost
		float boost1 = o1.getPoints();
		float boost2 = o2.getPoints();
		// Example: 5 points against 3 returns -1, so the 5 sorts first; equal points return 0.
		if (boost1 > boost2) {
			return -1;

		} else if (boost1 < boost2) {
			return 1;

		} else {
			return 0;
		}
	}

	public int compare(Object o1, Object o2) {
		return compareScores((TeamSlot)o1, (TeamSlot)o2);
	}
}
