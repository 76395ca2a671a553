package app.game;

import java.io.IOException;

/**
 * getStore narrows the inherited store to RemoteCommands and throws ClassCastException if it is
 * not one.
 */
public class GameMessenger extends AbstractAccessor {
  public GameMessenger(final RemoteCommands remoteCommands, final ModelProvider location,
      final Clock2 clock, final Marker2 responseQueue) {
    super(remoteCommands, location, clock, responseQueue);
  }
  @Override
  public RemoteCommands getStore() {
    return (RemoteCommands) super.getStore();
  }
  public void createGame(final String name, final String password,
      final Object state) throws DataException2,
      IOException {
    // Creates as the session context's item; the four-argument createGame picks another owner.
    final Player2 player = getSession().getModel().getItem();
    createGame(name, password, player, state);
  }
  public void createGame(final String name, final String password,
      final Player2 owner, final Object state) throws DataException2,
      IOException {
    getStore().createGame(getSession().getModel(), name, password, owner,
        state);
  }
  /**
   * Hands the game and the session context to the store's deleteGame.
   */
  public void deleteGame(final EntryRecord game) throws DataException2, IOException {
    getStore().deleteGame( getSession().getModel(), game );
  }
  public void joinGame(final EntryRecord game, final String password,
      final Object indices) throws DataException2, IOException {
    // Defaults to the session context's item, as createGame does.
    final Player2 player = getSession().getModel().getItem();
    joinGame(game, password, player, indices);
  }
  public void joinGame(final EntryRecord game, final String password,
      final Player2 player, final Object indices) throws DataException2,
      IOException {
    getStore().joinGame(getSession().getModel(), game, password, player, indices);
  }
  public void leaveGame(final EntryRecord game) throws DataException2, IOException {
    // Same default player; the two-argument leaveGame takes an explicit one.
    final Player2 player = getSession().getModel().getItem();
    leaveGame(game, player);
  }
  public void leaveGame(final EntryRecord game, final Player2 player)
      throws DataException2, IOException {
    getStore().leaveGame(getSession().getModel(), game, player);
  }
}
