/*
 * Wraps another StorageAccess and passes the root, server time, text and record writes, record
 * loads, streams and length straight through to it. The five filtered query operations (range,
 * size, window, measure, resolve) throw a RuntimeException instead.
 */
package app.game;

import java.io.IOException;

/**
 * Store forwarding basic operations to a backend; query operations are not supported. 
 */
public class DelegatingStore  implements StorageAccess {

	/**
	 * Set once in the constructor; a null delegate makes every forwarding method throw
	 * NullPointerException.
	 */
	private StorageAccess delegate;
	
	public DelegatingStore(StorageAccess delegate) {
		this.delegate = delegate;
	}
	
	public StorageAccess getDelegate() {
		return delegate;
	}

	@Override
	public Storable getRoot() {
		return delegate.getRoot();
	}
	
	@Override
	public long getServerTime() throws IOException {
		return delegate.getServerTime();
	}

	@Override
	public void writeText(Connection account, String key, Object value) throws IOException {
		delegate.writeText(account, key, value);
	}

	/**
	 * Unlike writeText, this forward declares no IOException, matching the interface signature it
	 * overrides.
	 */
	@Override
	public void writeRecord(Connection account, EntryRecord context) {
		delegate.writeRecord(account, context);
	}
	
	@Override
	public EntryRecord loadRecord(Connection account, String key) throws IOException {
		return delegate.loadRecord(account, key);
	}

	@Override
	public Cursor2 openStream(Connection account, long start, long limit) throws IOException {
		return delegate.openStream(account, start, limit);
	}
	
	@Override
	public long readLength(Connection account) {
		return delegate.readLength(account);
	}

	/**
	 * Callers that need filtered access must use the delegate from getDelegate(), because this
	 * wrapper rejects the call.
	 */
	@Override
	public Cursor2 openRange(Connection account, Player2 token, BitFlags value, BitFlags mask, long start, long limit) {
		throw new RuntimeException("not supported");
	}

	@Override
	public long computeSize(Connection account, Player2 token, BitFlags value, BitFlags mask) {
		throw new RuntimeException("not supported");
	}

	@Override
	public Cursor2 openWindow(Connection account, Filter name, long start, long limit) {
		throw new RuntimeException("not supported");
	}
	
	@Override
	public long measure(Connection account, Filter name) {
		throw new RuntimeException("not supported");
	}

	@Override
	public BitFlags resolve(Connection account, EntryRecord context, Player2 exclude) {
		throw new RuntimeException("not supported");
	}
	
}
