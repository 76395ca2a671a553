package app.game;

public class PlayerProfile2 extends DistributionChannel {

  private String name;
  private Kind style = Kind.DEFAULT;

  /**
   * The URL accessors store and return the name field; style starts as DEFAULT.
   */
  @Override
  public String getUrl() {
    return name;
  }

  @Override
  public void setUrl(String name) {
    this.name = name;
  }

  public void setStyle(Kind style) {
    this.style = style;
  }

  @Override
  public Kind getProfile() {
    return style;
  }
}
