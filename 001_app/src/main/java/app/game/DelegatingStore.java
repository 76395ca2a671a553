package app.game;

import java.io.IOException;

/**
 * Store forwarding basic operations to a backend; query operations are not supported. 
 */
public class DelegatingStore  implements Store {

	/**
	 * Store whose plain read, write, range and size calls go straight to the backend; filtered or
	 * hashed queries and entry opening throw.
	 */
	private StoreBackend delegate;
	
	public DelegatingStore(StoreBackend delegate) {
		this.delegate = delegate;
	}
	
	public StoreBackend getDelegate() {
		return delegate;
	}
	
	@Override
	public long getLength() {
		// Pass-through with no checks; the delegate must not be null.
		return delegate.length();
	}

	@Override
	public void writeValue(Connection account, String key, Object value) throws IOException {
		delegate.write(account, key, value);
	}

	@Override
	public void writeEntry(Connection account, EntryRecord context) {
		delegate.writeEntry(account, context);
	}
	
	@Override
	public EntryRecord readValue(Connection account, String key) throws IOException {
		return delegate.read(account, key);
	}

	@Override
	public Cursor2 readRange(Connection account, long start, long limit) throws IOException {
		return delegate.readRange(account, start, limit);
	}
	
	@Override
	public long sizeOf(Connection account) {
		return delegate.size(account);
	}

	@Override
	public Cursor2 openRangeUnsupported(Connection account, Player2 token, BitFlags route, BitFlags name, long start, long limit) {
		// Always throws; callers must not use filtered ranges with this store.
		throw new RuntimeException("not supported");
	}

	@Override
	public long sizeUnsupported(Connection account, Player2 token, BitFlags route, BitFlags name) {
		throw new RuntimeException("not supported");
	}

	@Override
	public Cursor2 openHashRangeUnsupported(Connection account, Filter name, long start, long limit) {
		throw new RuntimeException("not supported");
	}
	
	@Override
	public long hashSizeUnsupported(Connection account, Filter name) {
		throw new RuntimeException("not supported");
	}

	@Override
	public BitFlags openEntryUnsupported(Connection account, EntryRecord context, Player2 exclude) {
		throw new RuntimeException("not supported");
	}
	
}
