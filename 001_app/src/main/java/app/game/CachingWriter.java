/*
 * Wraps another RecordStore and calls lock.acquire() before forwarding each of its seven message
 * operations unchanged. Each method returns the delegate's own result, and nothing is cached here.
 * The lock's acquire is the only added behaviour, so any waiting or delay comes from the Lock
 * implementation passed in.
 */
package app.game;

import java.io.IOException;

public class CachingWriter implements RecordStore {

	/** The lock acquired before each delegated call. */
	private Lock lock;

	/** The decorated store used for delegation. */
	private RecordStore delegate;

	/** Create a writer using a random delay lock. */
	public CachingWriter(RecordStore delegate) {
		// The default lock is a RandomDelay; what its acquire does is decided by that class.
		this(delegate, new RandomDelay());
	}

	/** Create a writer using a custom lock. */
	public CachingWriter(RecordStore delegate, Lock lock) {
		this.delegate = delegate;
		this.lock = lock;
	}

	@Override
	public void createMessage(Connection auth, Proposal name) throws GameException, IOException {
		// Acquire runs first, so an exception from the lock stops the call before the delegate
		// sees it.
		lock.acquire();

		// delegate...
		delegate.createMessage(auth, name);
	}

	@Override
	public void createMessages(Connection auth, UniqueCollectionList pair) throws GameException, IOException {
		lock.acquire();

		// delegate...
		delegate.createMessages(auth, pair);
	}

	@Override
	public void saveMessage(Connection auth, Proposal name) throws GameException, IOException {
		lock.acquire();

		// delegate...
		delegate.saveMessage(auth, name);
	}

	@Override
	public void deleteMessage(Connection auth, Player2 account, Proposal range) throws GameException, IOException {
		lock.acquire();

		// delegate...
		delegate.deleteMessage(auth, account, range);
	}

	@Override
	public long countMessages(Connection auth, Player2 account) throws GameException, IOException {
		lock.acquire();

		// delegate...
		return delegate.countMessages(auth, account);
	}

	@Override
	public UniqueCollectionList loadMessages(Connection auth, Player2 account, long index, long size) throws GameException, IOException {
		// index and size pass through untouched, so the delegate owns the paging rules and range
		// checks.
		lock.acquire();

		// delegate...
		return delegate.loadMessages(auth, account, index, size);
	}

	@Override
	public UniqueCollectionList loadSentMessages(Connection auth, Player2 account, long index, long size) throws GameException, IOException {
		lock.acquire();

		// delegate...
		return delegate.loadSentMessages(auth, account, index, size);
	}

}
