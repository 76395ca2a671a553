/*
 * Distribution channel whose URL is kept in the name field and whose profile clock stays
 * Clock.DEFAULT until setStyle changes it.
 */
package app.game;

public class PlayerProfile2 extends DistributionChannel {

  private String name;
  private Clock style = Clock.DEFAULT;

  @Override
  public String getUrl() {
    return name;
  }

  @Override
  public void setUrl(String name) {
    this.name = name;
  }

  public void setStyle(Clock style) {
    this.style = style;
  }

  @Override
  public Clock getProfile() {
    return style;
  }
}
