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

  /**
   * Reads an existing item of the type of this store.
   */
  Object read(Connection context, Command item) throws DataException, IOException;

  /**
   * Reads an existing item of the type of this store.
   */
  Object readAt(Connection context, Command item, long timestamp) throws DataException, IOException;

  /**
   * Writes an item of the type of this store.
   */
  void write(Connection context, Command command, Object item) throws DataException, IOException;

  /**
   * Deletes an item of the type of this store.
   */
  void delete(Connection context, Command item) throws DataException, IOException;

  /**
   * Creates an item of the type of this store.
   */
  void create(Connection context, Command item) throws DataException, IOException;

  /**
   * Removes an item of the type of this store.
   */
  void remove(Connection context, Command item) throws DataException, IOException;
}
