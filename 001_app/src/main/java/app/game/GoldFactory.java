/*
 * Entity action moving money from one player to another, with both players stored as indices into
 * the state's entity list. doApply deducts the amount from the sender and adds a "support sent"
 * notice to the sender's notice list, with the recipient as owner. createResult builds a
 * MonetarySupportAction carrying the same entity, recipient and amount.
 */
package app.game;

public class GoldFactory extends EntityAction2 {

  private int recipient;
  private long money;

  public static GoldFactory create(GameState2 state, Player entity, int sequence, Player recipient, long amount) {
    GoldFactory action = new GoldFactory();
    // indexOf yields -1 for a player absent from the list, and that value is stored as is.
    action.entity = state.getEntityList().indexOf(entity);
    action.sequence = sequence;
    action.recipient = state.getEntityList().indexOf(recipient);
    action.money = amount;
    return action;
  }

  public int getRecipient() {
    return recipient;
  }

  public long getMoney() {
    return money;
  }

  private Message buildSentMessage(GameState2 state) {
    Message output = new Message();
    output.setOwner((Player) state.getEntityList().get(recipient));
    output.setAlly(entityOf(state));
    output.setText(Messages.translate("text.MonetarySupportSent[i18n]: Monetary support sent") + ": " + money);
    output.setLevel(state.getTurn());
    return output;
  }

  @Override
  protected CommandList createResult(GameState2 state) {
    CommandList dest = new CommandList();
    MonetarySupportAction action = new MonetarySupportAction();
    action.setEntity(entity);
    action.setRecipient(recipient);
    action.setMoney(money);
    dest.add(action);
    // The follow-up action is applied to the state here as well as returned in the list.
    action.apply(state);
    return dest;
  }

  @Override
  public int cost() {
    return 20;
  }

  @Override
  protected void doApply(GameState2 state) {
    Message msg = buildSentMessage(state);
    msg.getAlly().getNoticeList().add(msg);

    msg.getAlly().setMoney(msg.getAlly().getMoney() - money);
  }

  @Override
  protected boolean checkApply(GameState2 state) {
    // The action is allowed only when the setup enables transactions and the amount lies in
    // 0..40000 inclusive. For example, 40000 passes, while 40001 or -1 fail.
    return state.getSetup().isTransactions() && money >= 0 && money <= 40000;
  }

  @Override
  public boolean conflictsWith(GameState2 state, EntityAction2 entityAction2) {
    return false; // does not conflict with anything else
  }

}
