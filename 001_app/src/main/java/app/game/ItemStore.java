package app.game;

import java.io.IOException;

/**
 * Defines the common signature for stores with generic item types.
 */
public interface ItemStore extends Storable {

  /**
   * Returns the registry this store uses.
   */
  EventHub getRegistry();

  /** The registry is also the store's value codec. */
  default TypedHandler getClan() { return getRegistry(); }

  /**
   * Reads an existing item of the type of this store.
   */
  Object read(Connection context, EntryRecord item) throws DataException, IOException;

  /**
   * Reads an existing item of the type of this store.
   */
  Object readAt(Connection context, EntryRecord item, long timestamp) throws DataException, IOException;

  /**
   * Writes an item of the type of this store.
   */
  void write(Connection context, EntryRecord command, Object item) throws DataException, IOException;

  /**
   * Deletes an item of the type of this store.
   */
  void delete(Connection context, EntryRecord item) throws DataException, IOException;

  /**
   * Starts the game, or in a running game resets the player's orders.
   */
  void reset(Connection context, EntryRecord item) throws DataException, IOException;

  /**
   * Tells that the player is done with the turn.
   */
  void submitTurn(Connection context, EntryRecord item) throws DataException, IOException;
}
