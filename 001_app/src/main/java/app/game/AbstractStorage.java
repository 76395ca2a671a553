/*
 * Wraps another RemoteService so that every call except getRoot first calls lock.acquire() and
 * then hands the same arguments to the delegate. The delegate's result, or its IOException, goes
 * back to the caller unchanged. Subclasses get this gating by passing in the delegate and the
 * lock.
 */
package app.game;

import java.io.IOException;

public abstract class AbstractStorage implements RemoteService {

	/**
	 * Shared by all gated methods. It is set once in the constructor and never replaced.
	 */
	private Lock lock;
	
	private RemoteService delegate;
	
	public AbstractStorage(RemoteService delegate0, Lock lock0) {
		delegate = delegate0;
		lock = lock0;
	}

	/**
	 * Skips the lock and goes straight to the delegate, so getRoot is never held back by the gate.
	 */
	public Storable getRoot() {
		return delegate.getRoot();
	}

	public long getServerTime() throws IOException {
		// The same order is used in every method below: acquire first, then forward the call.
		lock.acquire();
		return delegate.getServerTime();
	}

	public EntryRecord loadRecord(Connection context, String key)
			throws IOException {
		lock.acquire();
		return delegate.loadRecord(context, key);
	}

	public Cursor2 openRange(Connection context, Player2 requester, BitFlags value,
			BitFlags mask, long offset, long count) throws IOException {
		lock.acquire();
		return delegate.openRange(context, requester, value, mask, offset, count);
	}

	public long computeSize(Connection context, Player2 requester, BitFlags value,
			BitFlags mask) throws IOException {
		lock.acquire();
		return delegate.computeSize(context, requester, value, mask);
	}

	public Cursor2 openWindow(Connection context, Filter scope, long index, long limit)
			throws IOException {
		lock.acquire();
		return delegate.openWindow(context, scope, index, limit);
	}

	public long measure(Connection context, Filter scope) throws IOException {
		lock.acquire();
		return delegate.measure(context, scope);
	}

	public BitFlags resolve(Connection context, EntryRecord record, Player2 player) throws IOException {
		lock.acquire();
		return delegate.resolve(context, record, player);
	}

}
