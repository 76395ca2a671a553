package app.game;

import java.io.Serializable;

/**
 * Serializable holder of a ConnectionList and a WaterNodeList; both stay null until set.
 */
public class LandNode implements Serializable {

  private ConnectionList neighbors;
  private WaterNodeList waters;

  public ConnectionList getLinks() {
    return neighbors;
  }

  public void setLinks(ConnectionList neighbors) {
    this.neighbors = neighbors;
  }

  public WaterNodeList getWaters() {
    return waters;
  }

  public void setWaters(WaterNodeList waters) {
    this.waters = waters;
  }

}
