/*
 * Wraps a RemoteCommands delegate. Each of the four game calls first calls acquire on the lock,
 * then passes its arguments unchanged to the delegate. The one-argument constructor uses a new
 * RandomDelay as the lock. The delegate and lock also go to the AbstractStorage superclass.
 */
package app.game;

import java.io.IOException;

/** RemoteCommands decorator that waits on the lock before every call. */
public class ThrottledCommands extends AbstractStorage implements RemoteCommands {

	private Lock lock;
	private RemoteCommands delegate;

	public ThrottledCommands(RemoteCommands delegate) {
		this(delegate, new RandomDelay());
	}

	public ThrottledCommands(RemoteCommands delegate, Lock lock) {
		super(delegate, lock);
		this.delegate = delegate;
		this.lock = lock;
	}

	public void createGame(Connection user, String name, String password, Player2 owner, Object state) throws DataException2, IOException {
		// If acquire throws, the delegate is not called; exceptions from the delegate reach the
		// caller unchanged.
		lock.acquire();
		delegate.createGame(user, name, password, owner, state);
	}

	public void deleteGame(Connection user, EntryRecord game) throws DataException2, IOException {
		lock.acquire();
		delegate.deleteGame(user, game);
	}

	public void joinGame(Connection user, EntryRecord game, String password, Player2 player, Object target) throws DataException2, IOException {
		lock.acquire();
		delegate.joinGame(user, game, password, player, target);
	}

	public void leaveGame(Connection user, EntryRecord game, Player2 player) throws DataException2, IOException {
		lock.acquire();
		delegate.leaveGame(user, game, player);
	}
}
