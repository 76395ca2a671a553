package app.game;

import java.util.ArrayList;

/**
 * A raw list of Status entries. Null entries are allowed and skipped.
 */
public class CardList extends ArrayList {

	public CardList() {
	}
	
	public CardList(CardList list) {
		super(list);
	}

	/**
	 * Returns all player instances the status messages apply to.
	 */
	public AccountKey collectTargets() {
		AccountKey targets = new AccountKey();
		for (int i = 0; i < size(); i++) {
			if (get(i) != null) {
				Player2 target = ((Status)get(i)).getTarget();
				if (target != null && !targets.contains(target)) {
					targets.add(target);
				}
			}
		}
		return targets;
	}

	/**
	 * Counts the non-null statuses created after the given clock (the new ones).
	 */
	public int countMatching(Clock created) {
		int count = 0;
		for (int i = 0; i < size(); i++) {
			if (get(i) != null && ((Status)get(i)).getCreated().isAfter(created)) {
				count++;
			}
		}
		return count;
	}
}
