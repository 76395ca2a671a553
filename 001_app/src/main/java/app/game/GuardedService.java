package app.game;

import java.io.IOException;

/**
 * Storable that acquires the lock before a timestamp or game load reaches the delegate.
 */
public abstract class GuardedService implements Storable {

	private Storable delegate;
	private Lock lock;

	protected GuardedService(Storable delegate, Lock lock) {
		this.delegate = delegate;
		this.lock = lock;
	}

	public TypedHandler getClan() {
		return delegate.getClan();
	}

	public long getTimestamp() throws IOException {
		lock.acquire();
		return delegate.getTimestamp();
	}

	public EntryRecord load(Connection connection, long id) throws IOException {
		lock.acquire();
		return delegate.load(connection, id);
	}
}
