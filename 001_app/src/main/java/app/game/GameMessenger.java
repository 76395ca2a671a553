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
  public void sendText(final String type, final String text,
      final Object callback) throws DataException2,
      IOException {
    // Sends as the session context's item; use sendTextAs to pick another entity.
    final Player2 player = getSession().getContext().getItem();
    sendTextAs(type, text, player, callback);
  }
  public void sendTextAs(final String type, final String text,
      final Player2 entity, final Object callback) throws DataException2,
      IOException {
    getStore().send(getSession().getContext(), type, text, entity,
        callback);
  }
  /**
   * Hands the packet and the session context to the store's receive.
   */
  public void sendTurn(final EntryRecord packet) throws DataException2, IOException {
    getStore().receive( getSession().getContext(), packet );
  }
  public void sendTurnText(final EntryRecord packet, final String text,
      final Object callback) throws DataException2, IOException {
    // Defaults to the session context's item, as sendText does.
    final Player2 player = getSession().getContext().getItem();
    sendTurnAs(packet, text, player, callback);
  }
  public void sendTurnAs(final EntryRecord packet, final String text,
      final Player2 recipient, final Object callback) throws DataException2,
      IOException {
    getStore().sendTo(getSession().getContext(), packet, text, recipient, callback);
  }
  public void sendTurnDefault(final EntryRecord pkt) throws DataException2, IOException {
    // Same default recipient; sendTurnFor forwards to an explicit one.
    final Player2 player = getSession().getContext().getItem();
    sendTurnFor(pkt, player);
  }
  public void sendTurnFor(final EntryRecord pkt, final Player2 recipient)
      throws DataException2, IOException {
    getStore().forward(getSession().getContext(), pkt, recipient);
  }
}
