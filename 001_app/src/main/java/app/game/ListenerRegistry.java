package app.game;

/**
 * Adds and removes Entry listeners.
 */
public interface ListenerRegistry {

  public void register(Entry listener);
  public void unregister(Entry listener);

}
