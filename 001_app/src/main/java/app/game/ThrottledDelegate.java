package app.game;

import java.io.IOException;

/**
 * Acquires the guard before each call is passed on to the delegate.
 *
 */
public class ThrottledDelegate implements EntryOperations {

	/**
	 * Every method acquires the guard first and then forwards its arguments unchanged to the
	 * delegate.
	 */
	private Lock guard;
	private EntryOperations delegate;

	public ThrottledDelegate(EntryOperations delegate) {
		// When no guard is given, a RandomDelay is used.
		this(delegate, new RandomDelay());
	}

	public ThrottledDelegate(EntryOperations delegate, Lock guard) {
		this.delegate = delegate;
		this.guard = guard;
	}

	/** {@inheritDoc} */
	public void move(Connection ctx, Player2 oldPath, Player2 newPath)
			throws GameException7, IOException {
		// If acquiring throws, the delegate is never called. Nothing in this class releases the
		// guard.
		guard.acquire();
		delegate.move(ctx, oldPath, newPath);
	}

	/** {@inheritDoc} */
	public void copy(Connection ctx, Player2 oldPath, Player2 newPath)
			throws GameException7, IOException {
		guard.acquire();
		delegate.copy(ctx, oldPath, newPath);
	}

	/** {@inheritDoc} */
	public boolean delete(Connection ctx, Player2 parentId, Player2 childId)
			throws IOException {
		guard.acquire();
		return delegate.delete(ctx, parentId, childId);
	}

	/** {@inheritDoc} */
	public AccountKey openStream(Connection ctx, Player2 parentId, long offset, long length)
			throws IOException {
		guard.acquire();
		return delegate.openStream(ctx, parentId, offset, length);
	}

	/** {@inheritDoc} */
	public void link(Connection ctx, Player2 sourceId, Player2 targetId)
			throws GameException7, IOException {
		guard.acquire();
		delegate.link(ctx, sourceId, targetId);
	}

	/** {@inheritDoc} */
	public void unlink(Connection ctx, Player2 sourceId, Player2 targetId)
			throws GameException7, IOException {
		guard.acquire();
		delegate.unlink(ctx, sourceId, targetId);
	}

	/** {@inheritDoc} */
	public boolean exists(Connection ctx, Player2 domain, Player2 subdomain)
			throws IOException {
		guard.acquire();
		return delegate.exists(ctx, domain, subdomain);
	}

	/** {@inheritDoc} */
	public AccountKey openRange(Connection key, Player2 domain, long first, long last)
			throws IOException {
		// The key parameter is passed on as the context argument.
		guard.acquire();
		return delegate.openRange(key, domain, first, last);
	}
}
