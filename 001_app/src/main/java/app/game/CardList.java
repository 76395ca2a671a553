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
	 * Returns the distinct senders of the status messages.
	 */
	public AccountKey collectTargets() {
		AccountKey targets = new AccountKey();
		for (int i = 0; i < size(); i++) {
			if (get(i) != null) {
				Player2 sender = ((Status)get(i)).getSender();
				if (sender != null && !targets.contains(sender)) {
					targets.add(sender);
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
