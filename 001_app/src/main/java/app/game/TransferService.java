package app.game;

import java.io.IOException;

/**
 * Service for items of a certain type.
 */
public interface TransferService {

  /**
   * Sends the message to the channel.
   */
  void sendMessage(Connection context, NamedItem channel, ChatMessage message) throws ServerException, IOException;

  /**
   * Sends a command to the channel and returns its answer.
   */
  StringHolder sendCommand(Connection context, NamedItem channel, ChatMessage message) throws ServerException, IOException;

  /**
   * Polls the channel for the given account, from the message number offset on.
   */
  Handle poll(Connection context, NamedItem channel, Player2 account, long offset) throws ServerException, IOException;
}
