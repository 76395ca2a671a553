/*
 * Turns a diplomacy request from the acting player into two entries. A DiplomacyRequest goes into
 * the recipient's notice list, and a Message carrying that request's title goes into the acting
 * player's own list. setRecipient and setRequest must be called before the action is applied. The
 * amount is not stored but worked out from the request each time.
 */
package app.game;

public class ActionCostEvent extends EntityAction {
  private int recipient;
  private RequestType request;
  public void setRecipient(final int recipient) {
    this.recipient = recipient;
  }
  public void setRequest(final RequestType request) {
    this.request = request;
  }
  @Override
  public int getAmount() {
    // Derived from the request's move cost, not stored.
    return DiplomacyAction.costOf( request );
  }
  @Override
  public void doApply(final GameState2 state) {
    final Player player = getEntity(state);
    // recipient is an index into the state's entity list, and the entry there must be a Player or
    // the cast fails.
    final Player ally = (Player) state.getEntityList().get(recipient);
    final DiplomacyRequest notice = new DiplomacyRequest();
    notice.setOwner( ally );
    notice.setAlly( player );
    // Both entries are stamped with the previous turn, not the current one.
    notice.setLevel( state.getTurn() - 1 );
    notice.setRequest( request );
    notice.getOwner().getNoticeList().add( notice );
    final Message mailMessage = new Message();
    mailMessage.setOwner( ally );
    mailMessage.setAlly( player );
    mailMessage.setText( notice.getTitle() );
    mailMessage.setLevel( state.getTurn() - 1 );
    // getAlly() here is the acting player, so this message lands in the sender's list, not the
    // recipient's.
    mailMessage.getAlly().getNoticeList().add( mailMessage );
  }
}
