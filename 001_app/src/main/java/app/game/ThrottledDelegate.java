/*
 * Wraps an EntryOperations delegate for block and friend operations. Every method first calls
 * acquire on its Lock guard and only then forwards the same arguments to the delegate, returning
 * its result. By default the guard is a RandomDelay. A guard that blocks or delays therefore holds
 * back every call before it reaches the delegate.
 */
package app.game;

import java.io.IOException;

/**
 * Acquires the guard before each call is passed on to the delegate.
 *
 */
public class ThrottledDelegate implements EntryOperations {

	private Lock guard;
	private EntryOperations delegate;

	public ThrottledDelegate(EntryOperations delegate) {
		// Without an explicit guard, a new RandomDelay is used.
		this(delegate, new RandomDelay());
	}

	public ThrottledDelegate(EntryOperations delegate, Lock guard) {
		this.delegate = delegate;
		this.guard = guard;
	}

	/** {@inheritDoc} */
	public void block(Connection ctx, Player2 account, Player2 other)
			throws GameException7, IOException {
		// acquire runs first, so if it throws, the delegate is not called.
		guard.acquire();
		delegate.block(ctx, account, other);
	}

	/** {@inheritDoc} */
	public void unblock(Connection ctx, Player2 account, Player2 other)
			throws GameException7, IOException {
		guard.acquire();
		delegate.unblock(ctx, account, other);
	}

	/** {@inheritDoc} */
	public boolean isBlocked(Connection ctx, Player2 account, Player2 other)
			throws IOException {
		guard.acquire();
		// Query methods go through the same guard as the updates, so lookups are held back in the
		// same way.
		return delegate.isBlocked(ctx, account, other);
	}

	/** {@inheritDoc} */
	public AccountKey openBlocked(Connection ctx, Player2 account, long offset, long length)
			throws IOException {
		guard.acquire();
		return delegate.openBlocked(ctx, account, offset, length);
	}

	/** {@inheritDoc} */
	public void addFriend(Connection ctx, Player2 account, Player2 other)
			throws GameException7, IOException {
		guard.acquire();
		delegate.addFriend(ctx, account, other);
	}

	/** {@inheritDoc} */
	public void removeFriend(Connection ctx, Player2 account, Player2 other)
			throws GameException7, IOException {
		guard.acquire();
		delegate.removeFriend(ctx, account, other);
	}

	/** {@inheritDoc} */
	public boolean isFriend(Connection ctx, Player2 account, Player2 other)
			throws IOException {
		guard.acquire();
		return delegate.isFriend(ctx, account, other);
	}

	/** {@inheritDoc} */
	public AccountKey openFriends(Connection ctx, Player2 account, long first, long last)
			throws IOException {
		guard.acquire();
		return delegate.openFriends(ctx, account, first, last);
	}
}
