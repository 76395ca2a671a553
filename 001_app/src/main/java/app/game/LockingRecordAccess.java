/*
 * Wraps an ItemStore so that each data operation first calls acquire on the lock and only then
 * forwards to the delegate, returning its result unchanged. The same delegate and lock are also
 * passed to the GuardedService superclass. getRegistry is the one method that forwards without
 * acquiring.
 */
package app.game;

import java.io.IOException;

/**
 * Invokes the given lock before each access to the delegate store.
 */
public class LockingRecordAccess extends GuardedService implements
		ItemStore {

	private Lock lock;

	private ItemStore delegate;

	/**
	 * The single-argument form supplies a new RandomDelay as the Lock.
	 */
	public LockingRecordAccess(ItemStore delegate) {
		this(delegate, new RandomDelay());
	}

	public LockingRecordAccess(ItemStore delegate, Lock lock) {
		super(delegate, lock);
		this.delegate = delegate;
		this.lock = lock;
	}

	/**
	 * Registry access skips the lock and goes straight to the delegate.
	 */
	@Override
	public EventHub getRegistry() {
		return delegate.getRegistry();
	}

	@Override
	public Object read(Connection connection, EntryRecord c)
			throws DataException, IOException {
		// The delegate is reached only after acquire returns; each data method below follows the
		// same two steps.
		lock.acquire();
		return delegate.read(connection, c);
	}

	@Override
	public Object readAt(Connection connection, EntryRecord c, long time)
			throws DataException, IOException {
		lock.acquire();
		return delegate.readAt(connection, c, time);
	}

	@Override
	public void write(Connection connection, EntryRecord c, Object t)
			throws DataException, IOException {
		lock.acquire();
		delegate.write(connection, c, t);
	}

	@Override
	public void delete(Connection connection, EntryRecord c)
			throws DataException, IOException {
		lock.acquire();
		delegate.delete(connection, c);
	}

	@Override
	public void reset(Connection connection, EntryRecord c)
			throws DataException, IOException {
		lock.acquire();
		delegate.reset(connection, c);
	}

	@Override
	public void submitTurn(Connection connection, EntryRecord c)
			throws DataException, IOException {
		lock.acquire();
		delegate.submitTurn(connection, c);
	}
}
