package app.game;

/**
 * A lock that is acquired before accessing the store.
 */
public interface Lock {

	/**
	 * Acquires the lock.
	 */
	public void acquire();

}
