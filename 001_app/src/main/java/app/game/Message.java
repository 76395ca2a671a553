package app.game;

/**
 * Holds one message between players as a PendingOrder. The owner is the recipient, the ally is the
 * sender, getName returns the text and getLevel returns the turn number.
 */
public class Message implements PendingOrder {

  private Player sender;
  private Player recipient;
  private String text;
  private int turn;

  @Override
  public Player getOwner() {
    return this.recipient;
  }

  @Override
  public void setOwner(Player owner) {
    this.recipient = owner;
  }

  @Override
  public Player getAlly() {
    return this.sender;
  }

  @Override
  public void setAlly(Player ally) {
    this.sender = ally;
  }

  @Override
  public String getName() {
    return this.text;
  }

  public void setText(String text) {
    this.text = text;
  }

  @Override
  public int getLevel() {
    return this.turn;
  }

  public void setLevel(int turn) {
    this.turn = turn;
  }
}
