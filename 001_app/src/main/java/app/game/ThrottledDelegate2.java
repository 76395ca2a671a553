/*
 * Loader wrapper that calls acquire on a Lock before each load and then passes the call through
 * unchanged. The one-argument constructor uses a RandomDelay as the lock.
 */
package app.game;

import java.io.IOException;

public class ThrottledDelegate2 implements Loader {
  private Lock waiter;
  private Loader delegate;
  public ThrottledDelegate2(final Loader delegateStore) {
    this(delegateStore, new RandomDelay());
  }
  public ThrottledDelegate2(final Loader delegateStore, final Lock waiter) {
    super();
    this.delegate = delegateStore;
    this.waiter = waiter;
  }
  @Override
  public DataList load(final Connection context, final Player2 module, final long module2, final long module3 )
          throws IOException {
    // Blocks until the lock lets the call through, and only then reaches the delegate.
    waiter.acquire();
    return delegate.load( context, module, module2, module3 );
  }
}
