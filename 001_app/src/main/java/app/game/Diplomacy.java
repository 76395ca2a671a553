package app.game;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;

/**
 * Diplomacy information between 2 players. This class 
 * only holds diplomacy info from one player's view.
 */
public class Diplomacy implements Serializable {

	// Player -> DiplomaticStance
	private Map relations;
	private Map durations;

	public Diplomacy() {
		relations = new TreeMap();
		durations = new TreeMap();
	}

	/**
	 * Keys are kept in a TreeMap, so players come out in their natural sort order.
	 */
	public SlotList getRelations() {
		SlotList list = new SlotList();
		Iterator i = relations.entrySet().iterator();
		while (i.hasNext()) {
			Entry entry = (Entry) i.next();
			list.add((Player) entry.getKey());
		}
		
		return list;
	}
	
	public SlotList getRelationsByType(DiplomaticStance stance) {
		SlotList list = new SlotList();
		Iterator i = relations.entrySet().iterator();
		while (i.hasNext()) {
			Entry entry = (Entry) i.next();
			// Identity comparison, which relies on each stance being a single shared instance.
			if (entry.getValue() == stance) {
				list.add((Player) entry.getKey());
			}
		}
		
		return list;
	}
	
	/**
	 * Returns the vassal status.<br/>
	 * <br/>
	 * Status:<br/>
	 * <ul>
	 *  <li>no master, return 0</li>
	 * 	<li>a master without a master of its own, return 1</li>
	 *  <li>a master that has a master of its own, return 2</li>
	 * </ul>
	 * 
	 * @return the vassal status (0, 1 or 2)
	 */
	public int getVassalStatus() {
		SlotList masters = this.getRelationsByType(DiplomaticStance.VASSAL_MASTER);
		if (masters.size() == 0) {
			// there is no master, there shouldn't be a vassal status at all
			return 0;
		} else {
			// check if the master has their own master
			Player master = (Player) masters.get(0);
			SlotList masterMasters = master.getDiplomacy().getRelationsByType(DiplomaticStance.VASSAL_MASTER);
			if (masterMasters.size() == 0) {
				return 1;
			} else {
				return 2;
			}
		}
	}

	/**
	 * Null players and missing entries both count as NEUTRAL, so the map only ever holds
	 * non-neutral stances.
	 */
	public DiplomaticStance getRelation(Player player) {
		if (player == null) return DiplomaticStance.NEUTRAL;
		
		DiplomaticStance stance = (DiplomaticStance) relations.get(player);
		if (stance == null) stance = DiplomaticStance.NEUTRAL;
		
		return stance;
	}
	
	public void setRelation(Player player, DiplomaticStance stance) {
		if (player == null) return;

		if (stance == DiplomaticStance.NEUTRAL) {
			// remove for neutral
			relations.remove(player);
		} else {
			// all other stances are stored
			relations.put(player, stance);
		}
	}
	
	public void removeRelation(Player player) {
		relations.remove(player);
	}
	
	/**
	 * -1 means no duration stored; setDuration with -1 removes the entry, so the two agree.
	 */
	public int getDuration(Player player) {
		if (player == null) return -1;
		
		Integer duration = (Integer) durations.get(player);
		if (duration == null) {
			// no specific duration reported
			return -1;
		} else {
			return duration;
		}
	}

	public void setDuration(Player player, int duration) {
		if (player == null) return;

		if (duration == -1) {
			durations.remove(player);
		} else {
			durations.put(player, duration);
		}
	}
	
	public void removeDuration(Player player) {
		durations.remove(player);
	}
	
	public void clear() {
		relations.clear();
		durations.clear();
	}
}
