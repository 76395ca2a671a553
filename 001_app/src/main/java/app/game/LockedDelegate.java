/*
 * A DataSource that calls lock.acquire() before each read and readRange and then forwards the same
 * arguments to the wrapped source.
 */
package app.game;

import java.io.IOException;

public class LockedDelegate implements DataSource {

	private Lock lock;
	private DataSource delegate;
	
	public LockedDelegate(DataSource delegate0) {
		// Without an explicit lock, a new RandomDelay is used as the lock.
		this(delegate0, new RandomDelay());
	}
		
	public LockedDelegate(DataSource delegate0, Lock lock0) {
		delegate = delegate0;
		lock = lock0;
	}

	public GameData read(Connection context, LoadOptions ids) throws IOException {
		lock.acquire();

		return delegate.read(context, ids);
	}
	
	public GameData readRange(Connection context, long range0, long range1) throws IOException {
		lock.acquire();
		
		return delegate.readRange(context, range0, range1);
	}
}
