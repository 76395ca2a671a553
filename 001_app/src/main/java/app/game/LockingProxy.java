/*
 * Wraps a MessageStore so that each of its four operations first calls acquire() on a Lock and
 * then forwards the same arguments to the wrapped store, returning its result. The one-argument
 * constructor supplies a RandomDelay as the lock. A runtime exception from acquire() stops the
 * call before the delegate is reached.
 */
package app.game;

import java.io.IOException;

/**
 * Store proxy that acquires the lock before each call to the delegate.
 */
public class LockingProxy implements MessageStore {

	// the lock
	private Lock lock;
	
	// the actual delegate to use
	private MessageStore delegate;
	
	
	public LockingProxy(MessageStore store) {
		this(store, new RandomDelay());
	}
	
	public LockingProxy(MessageStore store, Lock lock) {
		this.delegate = store;
		this.lock = lock;
	}

	
	public EntityInfo load(Connection con, long id) throws IOException {
		lock.acquire();
		return delegate.load(con, id);
	}

	public void save(Connection con, GameRecord record) throws ValidationException, IOException {
		lock.acquire();
		delegate.save(con, record);
	}

	public void update(Connection con, GameRecord record) throws ValidationException, IOException {
		lock.acquire();
		delegate.update(con, record);
	}

	public GameRecord create(Connection con, Player2 owner, EntityInfo template) throws IOException {
		lock.acquire();
		return delegate.create(con, owner, template);
	}
	
}
