/*
 * Plain holder for an entity's numeric id, name and description. The id defaults to 0 and the
 * strings to null.
 */
package app.game;

public class EntityInfo {

  private long id;

  private String name;
  
  private String description;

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

}
