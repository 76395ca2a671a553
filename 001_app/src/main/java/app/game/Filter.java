/*
 * Plain holder for a filter's name, description, two owners and two BitFlags markers.
 */
package app.game;

public class Filter {

  /**
   * Primary owner, name and description have no setter or constructor argument here, so this class
   * itself leaves them null.
   */
  private Player2 primaryOwner;
  private Player2 secondaryOwner;
  private String name;
  private String description;
  private BitFlags primaryMarker;
  private BitFlags secondaryMarker;

  public Player2 getPrimaryOwner() {
    return primaryOwner;
  }

  public Player2 getSecondaryOwner() {
    return secondaryOwner;
  }

  public void setSecondaryOwner(Player2 secondaryOwner) {
    this.secondaryOwner = secondaryOwner;
  }

  public String getName() {
    return name;
  }

  public String getDescription() {
    return description;
  }

  public BitFlags getPrimaryMarker() {
    return primaryMarker;
  }

  public void setPrimaryMarker(BitFlags primaryMarker) {
    this.primaryMarker = primaryMarker;
  }

  public BitFlags getSecondaryMarker() {
    return secondaryMarker;
  }

  public void setSecondaryMarker(BitFlags secondaryMarker) {
    this.secondaryMarker = secondaryMarker;
  }

}
