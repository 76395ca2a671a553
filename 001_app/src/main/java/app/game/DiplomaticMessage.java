/*
 * Base for messages between two players that maps the PendingOrder accessors onto its own fields:
 * owner is the recipient, ally the sender, level the turn, and name the title. Subclasses supply
 * apply, canApply, the title and the text.
 */
package app.game;

/**
 * A diplomatic message sent from one player to another.
 */
public abstract class DiplomaticMessage implements PendingOrder {
  // attributes

	protected Player sender;
	protected Player recipient;
  /**
   * turn backs both getTurn/setTurn and getLevel/setLevel, so either pair reads and changes the
   * same value.
   */
  private int turn;

  public abstract void apply(GameState2 state);
  
  public abstract boolean canApply(GameState2 state);
  
  public abstract String getTitle();

  public abstract String getMessage(boolean player);
  
  public Player getRecipient() {
	return recipient;
  }

  public void setRecipient(Player recipient) {
    this.recipient = recipient;
  }
  
  public Player getSender() {
    return sender;
  }

  public void setSender(Player sender) {
    this.sender = sender;
  }

  @Override
  public Player getOwner() {
    return recipient;
  }

  @Override
  public void setOwner(Player owner) {
    recipient = owner;
  }

  @Override
  public Player getAlly() {
    return sender;
  }

  @Override
  public void setAlly(Player ally) {
    sender = ally;
  }

  @Override
  public int getLevel() {
    return turn;
  }

  @Override
  public void setLevel(int level) {
    turn = level;
  }

  @Override
  public String getName() {
    return getTitle();
  }

  public int getTurn() {
    return turn;
  }

  public void setTurn(int turn) {
    this.turn = turn;
  }

}
