/*
 * Holds a numeric value with optional text. The no-argument form gives 0 and null.
 */
package app.game;

public class TagRef {
  private long value;
  private String text;

  public TagRef() {
    this(0, null);
  }

  public TagRef(long value, String text) {
    this.value = value;
    this.text = text;
  }
}
