/*
 * Holds a scenario's id, name and description, with the default constructor using id 0. equals
 * compares names only.
 */
package app.game;

public class ScenarioInfo {

  private long id;
  private String name;
  private String description;

  public ScenarioInfo() {
    this(0);
  }

  public ScenarioInfo(long id) {
    this.id = id;
  }

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  @Override
  public boolean equals(Object o) {
    if (o != null) {
      if (o instanceof ScenarioInfo) {
        // Id and description are ignored, so records with ids 3 and 7 but the same name compare
        // equal.
        return this.name.equals(((ScenarioInfo)o).name);
      } else {
        return false;
      }
    } else {
      return false;
    }
  }
}
