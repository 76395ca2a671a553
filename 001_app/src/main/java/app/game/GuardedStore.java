package app.game;

import java.io.IOException;

/**
 * Delegates any call to the given data store, invoking the guard before each call.
 */
public class GuardedStore implements Storage {
  private Guard guard;
  private Storage delegate;

  /**
   * Constructs a new guarded data store with the default guard.
   */
  public GuardedStore(Storage store) {
    // By default the guard is a RandomDelay.
    this(store, new RandomDelay());
  }

  /**
   * Constructs a new guarded data store with the given guard.
   */
  public GuardedStore(Storage delegate, Guard guard) {
    this.delegate = delegate;
    this.guard = guard;
  }

  @Override
  public void save(Connection context, String itemType, Player2 itemId) throws GameException3, IOException {
    // The guard runs before the write, so write throughput is bounded by the guard.
    guard.acquire();
    delegate.save(context, itemType, itemId);
  }

  @Override
  public Clan load(Connection context, String itemType) throws IOException {
    guard.acquire();
    return delegate.load(context, itemType);
  }

  @Override
  public ItemList4 loadRange(Connection context, long offset, long limit) throws IOException {
    // Offset and limit pass through unchanged; this class does no range checking.
    guard.acquire();
    return delegate.loadRange(context, offset, limit);
  }

  @Override
  public long size(Connection context) throws IOException {
    guard.acquire();
    return delegate.size(context);
  }

  @Override
  public void add(Connection context, Slot entry) throws GameException3, IOException {
    guard.acquire();
    delegate.add(context, entry);
  }

  @Override
  public void update(Connection context, Slot updated) throws GameException3, IOException {
    guard.acquire();
    delegate.update(context, updated);
  }

  @Override
  public Slot find(Connection context, Player2 accountId) throws IOException {
    guard.acquire();
    return delegate.find(context, accountId);
  }

  @Override
  public ItemList3 openStream(Connection txn, AccountKey log) throws IOException {
    guard.acquire();
    return delegate.openStream(txn, log);
  }

  @Override
  public ItemList3 openRange(Connection context, Clan subscription, long offset, long limit) throws IOException {
    guard.acquire();
    return delegate.openRange(context, subscription, offset, limit);
  }

  @Override
  public long sizeOf(Connection context, Clan subscription) throws IOException {
    guard.acquire();
    return delegate.sizeOf(context, subscription);
  }

  @Override
  public ItemList3 openWith(Connection context, Clan subscription, ClanRole recipient, long offset, long limit) throws IOException {
    guard.acquire();
    return delegate.openWith(context, subscription, recipient, offset, limit);
  }

  @Override
  public void store(Connection context, MailMessage item) throws GameException3, IOException {
    guard.acquire();
    delegate.store(context, item);
  }

  @Override
  public void replace(Connection context, MailMessage record) throws GameException3, IOException {
    guard.acquire();
    delegate.replace(context, record);
  }

  @Override
  public MailMessage lookup(Connection context, Clan subscription, Player2 id) throws IOException {
    guard.acquire();
    return delegate.lookup(context, subscription, id);
  }

  @Override
  public AccountList readRange(Connection context, Clan subscription, long offset, long limit) throws IOException {
    guard.acquire();
    return delegate.readRange(context, subscription, offset, limit);
  }

  @Override
  public PlayerProfile get(Connection context, Clan match) throws IOException {
    guard.acquire();
    return delegate.get(context, match);
  }

  @Override
  public Copy copy(Connection context, ItemList4 items) throws IOException {
    guard.acquire();
    return delegate.copy(context, items);
  }

  @Override
  public void discard(Connection context, PlayerProfile existing) throws GameException3, IOException {
    guard.acquire();
    delegate.discard(context, existing);
  }

}
