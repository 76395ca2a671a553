package app.game;

/**
 * A date and time value stored as text.
 */
public class DateTimeValue extends DistributionChannel {
  
  /** The date and time. */
  private Clock value;

  /**
   * Creates a new date and time value.
   */
  public DateTimeValue() {
    this(null);
  }

  /**
   * Creates a new date and time value.
   */
  public DateTimeValue(Clock value) {
    this.value = value;
  }
  
  @Override
  public String getUrl() {
    // A null value maps to "", and setUrl maps "" or null back to null, so a missing date
    // round-trips.
    if (value == null) {
      return "";
    } else {
      return value.format("yyyy-MM-dd HH:mm:ss");
    }
  }

  @Override
  public void setUrl(String url) {
    if ((url == null) || (url.equals(""))) {
      value = null;
    } else {
      // Parsing uses the same pattern as getUrl, so text produced there parses back.
      value = Clock.parse("yyyy-MM-dd HH:mm:ss", url);
    }
  }

  @Override
  public Clock getProfile() {
    return value;
  }
}
