package app.game;

import java.io.IOException;

/**
 * A decorator that waits on the throttle before delegating each call. The one-argument constructor
 * uses a RandomDelay as the throttle.
 */
public class ThrottledStorage implements MapStore {
	private Lock throttle;
	private MapStore delegate;
	
	public ThrottledStorage(MapStore delegate) {
		this(delegate, new RandomDelay());
	}
	
	public ThrottledStorage(MapStore delegate, Lock throttleManager) {
		this.delegate = delegate;
		this.throttle = throttleManager;
	}

	@Override
	public void save(Connection connection, Profile entry, ByteChunk data, Options options) throws ValidationException, IOException {
		// acquire comes before the delegate call, so the storage operation starts only after the
		// throttle returns.
		throttle.acquire();
		delegate.save(connection, entry, data, options);
	}

	@Override
	public void load(Connection connection, Profile entry, ByteChunk out, Options options) throws ValidationException, IOException {
		throttle.acquire();
		delegate.load(connection, entry, out, options);
	}

	@Override
	public ByteChunk readBlock(Connection connection, long id, Options options) throws IOException {
		throttle.acquire();
		return delegate.readBlock(connection, id, options);
	}

	@Override
	public Profile getBlock(Connection connection, long id) throws IOException {
		throttle.acquire();
		return delegate.getBlock(connection, id);
	}
	
	@Override
	public Profile getBlockByName(Connection connection, String name) throws IOException {
		throttle.acquire();
		return delegate.getBlockByName(connection, name);
	}

	@Override
	public ObjectList2 getRecord(Connection connection, LoadOptions options) throws IOException {
		// getRecord waits on the throttle like every other method before calling the delegate.
		throttle.acquire();
		return delegate.getRecord(connection, options);
	}

	@Override
	public ObjectList2 getRange(Connection connection, OrderInfo range, long offset, long length) throws IOException {
		throttle.acquire();
		return delegate.getRange(connection, range, offset, length);
	}
	
	@Override
	public long size(Connection connection) throws IOException {
		throttle.acquire();
		return delegate.size(connection);
	}
}
