/*
 * Orders Nation objects by effective military, lowest first; equal values compare as 0.
 */
package app.game;

import java.util.Comparator;

class RankComparator implements Comparator {
	final AiPlayer owner;
	RankComparator(AiPlayer owner) { this.owner=owner; }
	
	public int compareRank(Nation c1, Nation c2) {
		int r1= c1.getEffectiveMilitary();
		int r2= c2.getEffectiveMilitary();
		
		if (r1==r2) return 0;
		return (r1<r2) ? -1 : 1;
	}

	public int compare(Object o1, Object o2) {
		return compareRank((Nation) o1, (Nation) o2);
	}
}
