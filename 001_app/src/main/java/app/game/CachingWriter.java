package app.game;

import java.io.IOException;

/**
 * RecordStore decorator that calls lock.acquire() before delegating every call. There is no
 * matching release in this class.
 */
public class CachingWriter implements RecordStore {

	/** The lock acquired before each delegated call. */
	private Lock lock;

	/** The decorated store used for delegation. */
	private RecordStore delegate;

	/** Create a writer using a random delay lock. */
	public CachingWriter(RecordStore delegate) {
		// This constructor uses a RandomDelay as the lock.
		this(delegate, new RandomDelay());
	}

	/** Create a writer using a custom lock. */
	public CachingWriter(RecordStore delegate, Lock lock) {
		this.delegate = delegate;
		this.lock = lock;
	}

	@Override
	public void write(Connection auth, Update name) throws GameException, IOException {
		lock.acquire();

		// delegate...
		delegate.write(auth, name);
	}

	@Override
	public void writeRecord(Connection auth, UniqueCollectionList pair) throws GameException, IOException {
		lock.acquire();

		// delegate...
		delegate.writeRecord(auth, pair);
	}

	@Override
	public void writeAll(Connection auth, Update name) throws GameException, IOException {
		lock.acquire();

		// delegate...
		delegate.writeAll(auth, name);
	}

	@Override
	public void writeRange(Connection auth, Player2 account, Update range) throws GameException, IOException {
		lock.acquire();

		// delegate...
		delegate.writeRange(auth, account, range);
	}

	@Override
	public long size(Connection auth, Player2 account) throws GameException, IOException {
		lock.acquire();

		// delegate...
		return delegate.size(auth, account);
	}

	@Override
	public UniqueCollectionList read(Connection auth, Player2 account, long index, long size) throws GameException, IOException {
		lock.acquire();

		// delegate...
		return delegate.read(auth, account, index, size);
	}

	@Override
	public UniqueCollectionList readAll(Connection auth, Player2 account, long index, long size) throws GameException, IOException {
		lock.acquire();

		// delegate...
		return delegate.readAll(auth, account, index, size);
	}

}
