package app.game;

import java.io.IOException;

/**
 * Storage wrapper that calls its guard before every operation
 * it passes on to the wrapped storage.
 */
public class SynchronizedStorage extends AbstractStorage implements StorageInterface
{
	/**
	 * acquire() is called before every delegated operation. Nothing in this class releases it.
	 */
	private Lock guard;
	private StorageInterface delegate;
	
	/**
	 * Creates a wrapper for the given storage object.
	 * 
	 * @param storage
	 * The storage to wrap. 
	 */
	public SynchronizedStorage(StorageInterface storage) 
	{
		// With no guard given, a RandomDelay is used.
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
		// The superclass also receives the storage and the guard.
		super(storage, guard);
		
		this.delegate = storage;
		this.guard = guard;
	}

	@Override
	public void put(Connection pool, String schema, String type, Player2 player, Object obj, Picture img, Picture img2, String name, String description, String remark, Clock clock) throws DataException2, IOException
	{
		// Every method waits on the guard before passing the call on unchanged, and any exception
		// from the delegate reaches the caller.
		guard.acquire();
		delegate.put(pool, schema, type, player, obj, img, img2, name, description, remark, clock);
	}

	@Override
	public void remove(Connection pool, Entry entry) throws DataException2, IOException
	{
		guard.acquire();
		delegate.remove(pool, entry);
	}

	@Override
	public void update(Connection pool, Entry entry, String name, Player2 player, Object obj) throws DataException2, IOException
	{
		guard.acquire();
		delegate.update(pool, entry, name, player, obj);
	}
	
	@Override
	public void setOwner(Connection pool, Entry entry, Player2 player) throws DataException2, IOException
	{
		guard.acquire();
		delegate.setOwner(pool, entry, player);
	}

	@Override
	public Object get(Connection pool, Entry entry) throws IOException
	{
		guard.acquire();
		return delegate.get(pool, entry);
	}

	@Override
	public Entry find(Connection pool, String id) throws IOException
	{
		guard.acquire();
		return delegate.find(pool, id);
	}

	@Override
	public Entry findById(Connection pool, long id) throws IOException
	{
		guard.acquire();
		return delegate.findById(pool, id);
	}

	@Override
	public Outcome query(Connection pool, Player2 player, BitFlags access, BitFlags types, long offset, long limit) throws IOException
	{
		guard.acquire();
		return delegate.query(pool, player, access, types, offset, limit);
	}

	@Override
	public long count(Connection pool, Player2 player, BitFlags access, BitFlags types) throws IOException
	{
		guard.acquire();
		return delegate.count(pool, player, access, types);
	}

	@Override
	public Outcome queryRange(Connection pool, Transfer ctx, long offset, long limit) throws IOException
	{
		guard.acquire();
		return delegate.queryRange(pool, ctx, offset, limit);
	}

	@Override
	public long countFor(Connection pool, Transfer ctx) throws IOException
	{
		guard.acquire();
		return delegate.countFor(pool, ctx);
	}

	@Override
	public long countIn(Connection pool, Entry entry, BitFlags access, BitFlags types) throws IOException
	{
		guard.acquire();
		return delegate.countIn(pool, entry, access, types);
	}

	@Override
	public BitFlags lookup(Connection pool, Entry entry, Player2 player) throws IOException
	{
		guard.acquire();
		return delegate.lookup(pool, entry, player);
	}

	@Override
	public Cursor2 resolve(Connection pool, Entry entry, Player2 player) throws IOException
	{
		guard.acquire();
		return delegate.resolve(pool, entry, player);
	}
	
	@Override
	public Cursor2 fetchRange(Connection pool, Entry entry, long offset, long limit) throws IOException
	{
		guard.acquire();
		return delegate.fetchRange(pool, entry, offset, limit);
	}
}
