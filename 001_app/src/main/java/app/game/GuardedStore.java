/*
 * Wraps another Storage and calls the guard's acquire before forwarding each call. Every one of
 * the eighteen interface methods follows the same two-step pattern. Arguments, return values and
 * exceptions pass through unchanged. If acquire throws, the delegate is never reached for that
 * call.
 */
package app.game;

import java.io.IOException;

/**
 * Delegates any call to the given data store, invoking the guard before each call.
 */
public class GuardedStore implements Storage {
  /**
   * Runs before every delegated call. The one-argument constructor sets it to a new RandomDelay.
   */
  private Lock guard;
  /**
   * The wrapped store. No null check is made, so a null delegate fails on the first call, after
   * the guard has run.
   */
  private Storage delegate;

  /**
   * Constructs a new guarded data store with the default guard.
   */
  public GuardedStore(Storage store) {
    // Each guarded store made this way gets its own RandomDelay instance rather than a shared one.
    this(store, new RandomDelay());
  }

  /**
   * Constructs a new guarded data store with the given guard.
   */
  public GuardedStore(Storage delegate, Lock guard) {
    this.delegate = delegate;
    this.guard = guard;
  }

  /**
   * Write methods declare GameException3 as well as IOException, because they rethrow whatever the
   * delegate throws.
   */
  @Override
  public void writeFile(Connection context, String itemType, Player2 itemId) throws GameException3, IOException {
    // The guard must come first. Swapping the two lines would let the write reach the store before
    // the guard has acted.
    guard.acquire();
    delegate.writeFile(context, itemType, itemId);
  }

  @Override
  public Clan readFile(Connection context, String itemType) throws IOException {
    guard.acquire();
    return delegate.readFile(context, itemType);
  }

  @Override
  public ItemList4 query(Connection context, long offset, long limit) throws IOException {
    guard.acquire();
    return delegate.query(context, offset, limit);
  }

  @Override
  public long getLength(Connection context) throws IOException {
    guard.acquire();
    return delegate.getLength(context);
  }

  @Override
  public void writeRecord(Connection context, Slot entry) throws GameException3, IOException {
    guard.acquire();
    delegate.writeRecord(context, entry);
  }

  @Override
  public void deleteRecord(Connection context, Slot entry) throws GameException3, IOException {
    guard.acquire();
    delegate.deleteRecord(context, entry);
  }

  @Override
  public Slot readRecord(Connection context, Player2 accountId) throws IOException {
    guard.acquire();
    return delegate.readRecord(context, accountId);
  }

  /**
   * Like the other methods, it only renames nothing and forwards the transaction and log key as
   * given.
   */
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
  public long getEntryLength(Connection context, Clan subscription) throws IOException {
    guard.acquire();
    return delegate.getEntryLength(context, subscription);
  }

  @Override
  public ItemList3 openFilteredStream(Connection context, Clan subscription, ClanRole recipient, long offset, long limit) throws IOException {
    guard.acquire();
    return delegate.openFilteredStream(context, subscription, recipient, offset, limit);
  }

  @Override
  public void writeNode(Connection context, MailMessage item) throws GameException3, IOException {
    guard.acquire();
    delegate.writeNode(context, item);
  }

  @Override
  public void updateNode(Connection context, MailMessage record) throws GameException3, IOException {
    guard.acquire();
    delegate.updateNode(context, record);
  }

  @Override
  public MailMessage readNode(Connection context, Clan subscription, Player2 id) throws IOException {
    guard.acquire();
    return delegate.readNode(context, subscription, id);
  }

  @Override
  public AccountList listEntries(Connection context, Clan subscription, long offset, long limit) throws IOException {
    guard.acquire();
    return delegate.listEntries(context, subscription, offset, limit);
  }

  @Override
  public PlayerProfile getMetadata(Connection context, Clan match) throws IOException {
    guard.acquire();
    return delegate.getMetadata(context, match);
  }

  /**
   * Overloaded query taking an item list instead of an offset and limit. It is guarded the same
   * way.
   */
  @Override
  public Copy query(Connection context, ItemList4 items) throws IOException {
    guard.acquire();
    return delegate.query(context, items);
  }

  @Override
  public void writeSnapshot(Connection context, PlayerProfile existing) throws GameException3, IOException {
    guard.acquire();
    delegate.writeSnapshot(context, existing);
  }

}
