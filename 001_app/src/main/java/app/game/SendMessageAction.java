/*
 * Action that delivers one text message, stamped with the previous turn, to both the sender's and
 * the recipient's notice lists.
 */
package app.game;

public class SendMessageAction extends EntityAction {

  private int recipient;
  private String text;

  public void setRecipientIndex(int recipient) {
    this.recipient = recipient;
  }

  public void setMessageText(String text) {
    this.text = text;
  }

  /**
   * The recipient is looked up by its index in the entity list, so that index must be valid for
   * the list.
   */
  private Message buildMessage(GameState2 l) {
    Message s = new Message();
    s.setOwner((Player)l.getEntityList().get(recipient));
    s.setAlly(getEntity(l));
    s.setText(text);
    s.setLevel(l.getTurn() - 1);
    return s;
  }

  @Override
  public int getAmount() {
    return 1;
  }

  @Override
  public void doApply(GameState2 l) {
    Message s = buildMessage(l);
    s.getAlly().getNoticeList().add(s);
    s.getOwner().getNoticeList().add(s);
  }
}
