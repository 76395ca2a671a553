/*
 * Wraps another DataStore and calls the limiter's acquire before each of its four operations, then
 * passes the call and its result through unchanged. With one argument the limiter is a new
 * RandomDelay. No release call follows, so each acquire stands alone.
 */
package app.game;

import java.io.IOException;

/**
 * The throttle calls a limiter before delegating each request.
 */
public class ThrottledMessageService implements DataStore {

	private Lock limiter;
	private DataStore delegate;

	public ThrottledMessageService(DataStore delegate) {
		this(delegate, new RandomDelay());
	}

	public ThrottledMessageService(DataStore delegate, Lock limiter) {
		this.delegate = delegate;
		this.limiter = limiter;
	}

	public void writeRecord(Connection session, Player2 sender, long id, int priorPosition) throws ValidationException, IOException {
		// If acquire throws, the delegate is not called.
		limiter.acquire();
		delegate.writeRecord(session, sender, id, priorPosition);
	}

	public Row readRecord(Connection session, Player2 player, LoadOptions channels) throws IOException {
		limiter.acquire();
		return delegate.readRecord(session, player, channels);
	}

	public ObjectList openCursor(Connection session, LoadOptions channels) throws IOException {
		limiter.acquire();
		return delegate.openCursor(session, channels);
	}

	public ObjectList openRangeCursor(Connection session, long startDate, long endDate) throws IOException {
		limiter.acquire();
		return delegate.openRangeCursor(session, startDate, endDate);
	}
}
