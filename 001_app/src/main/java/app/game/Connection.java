package app.game;

/**
 * Pairs an Identifier with a label; both stay null until set.
 */
public class Connection {

  private Identifier item;
  private String label;

  public Identifier getItem() {
    return item;
  }

  public void setItem(Identifier db) {
    this.item = db;
  }

  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

}
