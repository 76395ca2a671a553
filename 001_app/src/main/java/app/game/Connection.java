package app.game;

/**
 * Pairs an Identifier with a label; both stay null until set.
 */
public class Connection {

  private Player2 item;
  private String label;

  public Player2 getItem() {
    return item;
  }

  public void setItem(Player2 db) {
    this.item = db;
  }

  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

}
