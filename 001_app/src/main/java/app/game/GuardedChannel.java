/*
 * Wraps a Clock2 channel so that each of its three calls first acquires a Lock and then passes the
 * same arguments to the wrapped channel. The one-argument constructor uses a RandomDelay as the
 * lock.
 */
package app.game;

import java.io.IOException;

public class GuardedChannel implements Clock2 {

  private Lock guard;
  private Clock2 channel;

  public GuardedChannel(Clock2 channel) {
    this(channel, new RandomDelay());
  }

  public GuardedChannel(Clock2 channel, Lock guard) {
    this.channel = channel;
    this.guard = guard;
  }

  @Override
  public void applyChange(Connection connection, long entityId, Status status) throws ResourceException, IOException {
    // Acquire runs before the delegate, so if acquire throws, the wrapped channel is never called.
    this.guard.acquire();
    this.channel.applyChange(connection, entityId, status);
  }

  @Override
  public CardList fetchRange(Connection connection, long start, long count, long entityId) throws IOException {
    this.guard.acquire();
    return channel.fetchRange(connection, start, count, entityId);
  }

  @Override
  public long countItems(Connection connection, long start, Clock query) throws IOException {
    this.guard.acquire();
    return channel.countItems(connection, start, query);
  }
}
