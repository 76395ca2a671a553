/*
 * Wraps another Config and calls acquire on a Lock before forwarding each apply or fetch call
 * unchanged. The single-argument constructor uses a RandomDelay as that lock.
 */
package app.game;

import java.io.IOException;

public class ThrottledConnection implements Config {

	private Config connection;
	private Lock limiter;

	public ThrottledConnection(Config connection) {
		this(connection,
				new RandomDelay()
		);
	}

	public ThrottledConnection(Config connection, Lock limiter) {
		this.connection = connection;
		this.limiter = limiter;
	}

	public void apply(Connection connection, NewsItem item)
			throws GameException4, IOException {

		// Acquire comes first, so any wait or exception from the limiter happens before the
		// wrapped call starts.
		limiter.acquire();
		this.connection.apply(connection, item);
	}

	public TypedList fetch(Connection connection,
			  NameKey key, long since, long entries)
			  throws IOException {

		limiter.acquire();
		return this.connection.fetch(connection, key, since, entries);
	}
}
