/*
 * Orders players by options looked up in a History; compare casts both objects to Player2 before
 * comparing them.
 */
package app.game;

import java.util.Comparator;

class PlayerComparator implements Comparator {
	final History lookup;
	final ListLoadTask owner;
	
	PlayerComparator(ListLoadTask owner, History lookup) {
		this.owner = owner;
		this.lookup = lookup;
	}
	
	/**
	 * Meta accounts come first, then by name within each group.
	 */
	public int comparePlayers(Player2 p1, Player2 p2) {
		// For example, a meta player named Zed sorts before a non-meta Ann, and two non-meta
		// players compare by name.
		GameOptions o1 = lookup.getOptions(p1);
		GameOptions o2 = lookup.getOptions(p2);
		if (o1.isMeta() == o2.isMeta()) {
			return p1.getName().compareTo(p2.getName());
		} else {
			return o1.isMeta() ? -1 : 1;
		}
	}
	
	@Override
	public int compare(Object object1, Object object2) {
		return comparePlayers((Player2)object1, (Player2)object2);
	}
}
