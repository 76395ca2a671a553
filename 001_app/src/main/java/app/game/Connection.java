package app.game;

/**
 * Plain holder pairing a Player2 with a String label. Besides the standard accessors it offers
 * alias methods. Each getter alias returns the same player or label field, and each set or add
 * alias overwrites that field instead of collecting values.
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

  // Other names callers use for the accessors above.
  public Player2 getIdentifier() { return item; }
  public Player2 getUser() { return item; }
  public Player2 getUserId() { return item; }
  public Player2 getAccount() { return item; }
  public Player2 getPlayer() { return item; }
  public Player2 getId() { return item; }
  public Player2 getOwnerId() { return item; }
  public void setIdentifier(Player2 item) { this.item = item; }
  /**
   * addPlayer and addEntry replace the current value, so calling either twice keeps only the
   * second argument.
   */
  public void addPlayer(Player2 item) { this.item = item; }
  public String getName() { return label; }
  public void setName(String label) { this.label = label; }
  public void addEntry(String label) { this.label = label; }

}
