package app.game;

import java.io.IOException;

/**
 * Service for items of a certain type.
 */
public interface TransferService {

  /**
   * Processes the given item.
   */
  void process(Connection context, NamedItem namespace, ChatMessage info) throws ServerException, IOException;

  /**
   * Builds a result for the given item.
   */
  StringHolder build(Connection context, NamedItem namespace, ChatMessage box) throws ServerException, IOException;

  /**
   * Opens the item with the given id for the given account.
   */
  Handle open(Connection context, NamedItem namespace, Player2 account, long id) throws ServerException, IOException;
}
