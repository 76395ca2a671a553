/*
 * Stores an AppContext and a ModelProvider, both passed to the constructor, in private fields.
 */
package app.game;

public class Binding {

  private AppContext context;
  private ModelProvider settings;

  public Binding(AppContext context, ModelProvider settings) {
    this.context = context;
    this.settings = settings;
  }
}
