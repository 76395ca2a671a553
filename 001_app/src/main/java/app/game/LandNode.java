/*
 * Serializable node holding two neighbor collections, land connections and water nodes. The alias
 * accessors read and write the same two fields. So setNeighbors, setLinks and setLandNeighbors are
 * interchangeable, as are setWaters and setWaterNeighbors.
 */
package app.game;

import java.io.Serializable;

public class LandNode implements Serializable {

  private ConnectionList neighbors;
  private WaterNodeList waters;

  public ConnectionList getNeighbors() {
    return neighbors;
  }

  public void setNeighbors(ConnectionList neighbors) {
    this.neighbors = neighbors;
  }

  public ConnectionList getLinks() { return neighbors; }
  public ConnectionList getConnections() { return neighbors; }
  public ConnectionList getLandNeighbors() { return neighbors; }
  public void setLinks(ConnectionList neighbors) { this.neighbors = neighbors; }
  public void setLandNeighbors(ConnectionList neighbors) { this.neighbors = neighbors; }
  public WaterNodeList getWaterNeighbors() { return waters; }
  public void setWaterNeighbors(WaterNodeList waters) { this.waters = waters; }

  public WaterNodeList getWaters() {
    return waters;
  }

  public void setWaters(WaterNodeList waters) {
    this.waters = waters;
  }

}
