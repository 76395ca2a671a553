/*
 * Game action that records a text message from one entity to another, storing both as indices into
 * the game state's entity list. Applying it puts a Message stamped with the current turn only in
 * the sender's notice list. createResult instead builds a SendMessageAction with the same sender,
 * recipient and text, applies it to the state and returns it in a CommandList. It never conflicts,
 * always passes its check and costs 1.
 */
package app.game;

public class NameFactory extends EntityAction2 {

  private int recipient;
  private String text;

  public static NameFactory create(GameState2 l, Player sender, int sequence, Player recipient, String text) {
    NameFactory r = new NameFactory();
    // Players are kept by position, so the entity list order must stay the same between creation
    // and application.
    r.entity = l.getEntityList().indexOf(sender);
    r.sequence = sequence;
    r.recipient = l.getEntityList().indexOf(recipient);
    r.text = text;
    return r;
  }

  public int getRecipientIndex() {
    return recipient;
  }

  public String getText() {
    return text;
  }

  private Message buildMessage(GameState2 l) {
    Message s = new Message();
    s.setOwner((Player)l.getEntityList().get(recipient));
    s.setAlly(entityOf(l));
    s.setText(text);
    s.setLevel(l.getTurn());
    return s;
  }

  @Override
  public boolean conflictsWith(GameState2 l, EntityAction2 otherAction) {
    return false;
  }

  @Override
  protected CommandList createResult(GameState2 l) {
    CommandList compound = new CommandList();

    SendMessageAction send = new SendMessageAction();
    send.setEntity(entity);
    send.setRecipientIndex(recipient);
    send.setMessageText(text);

    compound.add(send);
    send.apply(l);
    return compound;
  }

  @Override
  protected boolean checkApply(GameState2 l) {
    return true;
  }

  @Override
  protected void doApply(GameState2 l) {
    Message s = buildMessage(l);
    s.getAlly().getNoticeList().add(s);
  }

  @Override
  public int cost() {
    return 1;
  }
}
