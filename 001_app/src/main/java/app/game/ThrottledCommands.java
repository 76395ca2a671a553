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

	public void send(Connection user, String method, String key, Player2 channel, Object target) throws DataException2, IOException {
		lock.acquire();
		delegate.send(user, method, key, channel, target);
	}

	public void receive(Connection user, EntryRecord item) throws DataException2, IOException {
		lock.acquire();
		delegate.receive(user, item);
	}

	public void sendTo(Connection user, EntryRecord request, String method, Player2 channel, Object target) throws DataException2, IOException {
		lock.acquire();
		delegate.sendTo(user, request, method, channel, target);
	}

	public void forward(Connection user, EntryRecord request, Player2 channel) throws DataException2, IOException {
		lock.acquire();
		delegate.forward(user, request, channel);
	}
}
