/*
 * Implements Clock2 by passing each call's value and remaining arguments on to the wrapped Ledger
 * and returning its results as they are.
 */
package app.game;

public class GameServiceAdapter implements Clock2 {
	
	private Ledger delegate;

	public GameServiceAdapter(Ledger delegate) {
		this.delegate = delegate;
	}

	public void applyChange(Connection stack, long value, Status key) {
		delegate.add(value, key);
	}

	public CardList fetchRange(Connection stack, long value, long start, long end) {
		return delegate.subList(value, start, end);
	}

	public long countItems(Connection stack, long value, Clock key) {
		return delegate.countItems(value, key);
	}
}
