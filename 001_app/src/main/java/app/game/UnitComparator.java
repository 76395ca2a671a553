/*
 * Comparator that orders Nation objects by military, then economy, then population, each in
 * descending order, and breaks remaining ties by ascending position in the map's province list.
 * compare casts both arguments to Nation, so any other element type throws ClassCastException.
 */
package app.game;

import java.util.Comparator;

class UnitComparator implements Comparator {

	final GameState2 map;
	final MergeArmyAction controller;
	
	UnitComparator(MergeArmyAction controller, GameState2 map) {
		this.controller = controller;
		this.map = map;
	}
	
	public int compareUnits(Nation n1, Nation n2) {
		// compare attributes
		if (n1.getMilitary() != n2.getMilitary()) {
			return ((n1.getMilitary() > n2.getMilitary()) ? -1 : 1);
		}
		else if (n1.getEconomy() != n2.getEconomy()) {
			return ((n1.getEconomy() > n2.getEconomy()) ? -1 : 1);
		}
		else if (n1.getPopulation() != n2.getPopulation()) {
			return ((n1.getPopulation() > n2.getPopulation()) ? -1 : 1);
		}
		else {
			// indexOf gives -1 for a nation missing from the province list, so such nations sort
			// first among full ties.
			int i1 = map.getProvinceList().indexOf(n1);
			int i2 = map.getProvinceList().indexOf(n2);
			return ((i1 < i2) ? -1 : ((i1 == i2) ? 0 : 1));
		}
	}
	
	public int compare(Object o1, Object o2) {
		return compareUnits((Nation) o1, (Nation) o2);
	}
}
