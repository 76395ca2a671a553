/*
 * Keeps Status items in insertion order and serves pages and counts of them.
 */
package app.game;

public class Ledger {

	private CardList items = new CardList();

	public void clear() {
		this.items.clear();
	}
	
	public void add(long turn, Status item) {
		// remember this
		items.add(item);
	}
	
	public CardList subList(long turn, long off, long count) {
		CardList list = new CardList();
		// Five items with off 3 and count 10 give items 3 and 4; an off past the end gives an
		// empty list.
		for (long i = off, j = 0; i < items.size() && j < count; i++, j++) {
			list.add((Status) items.get((int) i));
		}
		return list;
	}

	public long countItems(long turn, Clock kind) {
		return items.countMatching(kind);
	}
}
