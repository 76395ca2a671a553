/*
 * Wraps a MapStore so that every call first waits on a throttle lock, then passes its arguments
 * unchanged to the delegate and returns the delegate's result. The default throttle is a
 * RandomDelay, and another Lock can be supplied to change the pacing. No method catches anything,
 * so exceptions from either the throttle or the delegate reach the caller unchanged.
 */
package app.game;

import java.io.IOException;

public class ThrottledStorage implements MapStore {
	private Lock throttle;
	private MapStore delegate;
	
	public ThrottledStorage(MapStore delegate) {
		// The single-argument constructor creates a fresh RandomDelay for each wrapper, so
		// separate wrappers do not share pacing.
		this(delegate, new RandomDelay());
	}
	
	public ThrottledStorage(MapStore delegate, Lock throttleManager) {
		this.delegate = delegate;
		this.throttle = throttleManager;
	}

	@Override
	public void save(Connection connection, Profile entry, ByteChunk data, Options options) throws ValidationException, IOException {
		// Acquiring comes first, so if acquire throws, the delegate is never called.
		throttle.acquire();
		delegate.save(connection, entry, data, options);
	}

	@Override
	public void update(Connection connection, Profile entry, ByteChunk data, Options options) throws ValidationException, IOException {
		throttle.acquire();
		delegate.update(connection, entry, data, options);
	}

	@Override
	public ByteChunk readBlock(Connection connection, long id, Options options) throws IOException {
		throttle.acquire();
		return delegate.readBlock(connection, id, options);
	}

	@Override
	public Profile getInfo(Connection connection, long id) throws IOException {
		throttle.acquire();
		return delegate.getInfo(connection, id);
	}
	
	@Override
	public Profile getInfoByName(Connection connection, String name) throws IOException {
		throttle.acquire();
		return delegate.getInfoByName(connection, name);
	}

	@Override
	public ObjectList2 getInfos(Connection connection, LoadOptions ids) throws IOException {
		// getInfos waits on the throttle like every other method before calling the delegate.
		throttle.acquire();
		return delegate.getInfos(connection, ids);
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
