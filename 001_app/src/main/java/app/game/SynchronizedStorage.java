/*
 * Implements StorageInterface by forwarding each call, with the same arguments, to the wrapped
 * storage, and returns the delegate's result or exception unchanged. Before forwarding, every
 * method calls guard.acquire(), so the guard's behaviour (blocking, delaying or throwing) applies
 * to every read, write and query alike. The guard and storage are also handed to the
 * AbstractStorage superclass. The one-argument constructor uses a new RandomDelay as the guard.
 */
package app.game;

import java.io.IOException;

/**
 * Storage wrapper that calls its guard before every operation
 * it passes on to the wrapped storage.
 */
public class SynchronizedStorage extends AbstractStorage implements StorageInterface
{
	/**
	 * Invoked at the start of every forwarded call.
	 */
	private Lock guard;
	/**
	 * The same object that is also passed to the superclass constructor.
	 */
	private StorageInterface delegate;
	
	/**
	 * Creates a wrapper for the given storage object.
	 * 
	 * @param storage
	 * The storage to wrap. 
	 */
	public SynchronizedStorage(StorageInterface storage) 
	{
		// With no guard given, each wrapper gets its own new RandomDelay.
		this(storage, new RandomDelay());
	}
	
	/**
	 * Creates a wrapper for the given storage object.
	 * 
	 * @param storage
	 * The storage to wrap. 
	 * @param guard
	 * Called before every operation.
	 */
	public SynchronizedStorage(StorageInterface storage, Lock guard) 
	{
		super(storage, guard);
		
		this.delegate = storage;
		this.guard = guard;
	}

	@Override
	public void insertRecord(Connection pool, String schema, String type, Player2 player, Object obj, Picture img, Picture img2, String name, String description, String remark, Clock clock) throws DataException2, IOException
	{
		// The guard runs first, so if acquire throws, the write is not passed on.
		guard.acquire();
		delegate.insertRecord(pool, schema, type, player, obj, img, img2, name, description, remark, clock);
	}

	@Override
	public void clearRecord(Connection pool, Entry entry) throws DataException2, IOException
	{
		guard.acquire();
		delegate.clearRecord(pool, entry);
	}

	@Override
	public void setFieldTyped(Connection pool, Entry entry, String name, Player2 player, Object obj) throws DataException2, IOException
	{
		guard.acquire();
		delegate.setFieldTyped(pool, entry, name, player, obj);
	}
	
	@Override
	public void clearField(Connection pool, Entry entry, Player2 player) throws DataException2, IOException
	{
		guard.acquire();
		delegate.clearField(pool, entry, player);
	}

	@Override
	public Object readField(Connection pool, Entry entry) throws IOException
	{
		guard.acquire();
		// Reads return the delegate's value unchanged, including null.
		return delegate.readField(pool, entry);
	}

	@Override
	public Entry findRecord(Connection pool, String id) throws IOException
	{
		guard.acquire();
		return delegate.findRecord(pool, id);
	}

	@Override
	public Entry getRecord(Connection pool, long id) throws IOException
	{
		guard.acquire();
		return delegate.getRecord(pool, id);
	}

	@Override
	public Outcome queryRange(Connection pool, Player2 player, BitFlags value, BitFlags mask, long offset, long limit) throws IOException
	{
		// offset and limit are passed through without checks, so their valid ranges are whatever
		// the delegate accepts.
		guard.acquire();
		return delegate.queryRange(pool, player, value, mask, offset, limit);
	}

	@Override
	public long countRange(Connection pool, Player2 player, BitFlags value, BitFlags mask) throws IOException
	{
		guard.acquire();
		return delegate.countRange(pool, player, value, mask);
	}

	@Override
	public Outcome scanFiltered(Connection pool, Filter ctx, long offset, long limit) throws IOException
	{
		guard.acquire();
		return delegate.scanFiltered(pool, ctx, offset, limit);
	}

	@Override
	public long countFiltered(Connection pool, Filter ctx) throws IOException
	{
		guard.acquire();
		return delegate.countFiltered(pool, ctx);
	}

	@Override
	public long countBetween(Connection pool, Entry entry, BitFlags value, BitFlags mask) throws IOException
	{
		guard.acquire();
		return delegate.countBetween(pool, entry, value, mask);
	}

	@Override
	public BitFlags readBound(Connection pool, Entry entry, Player2 player) throws IOException
	{
		// Read-only calls are guarded in the same way as writes.
		guard.acquire();
		return delegate.readBound(pool, entry, player);
	}

	@Override
	public Cursor2 readSeries(Connection pool, Entry entry, Player2 player) throws IOException
	{
		guard.acquire();
		return delegate.readSeries(pool, entry, player);
	}
	
	@Override
	public Cursor2 readSeriesRange(Connection pool, Entry entry, long offset, long limit) throws IOException
	{
		// Like every other method, it calls the guard exactly once before the single forwarded
		// call.
		guard.acquire();
		return delegate.readSeriesRange(pool, entry, offset, limit);
	}
}
