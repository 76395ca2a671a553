package app.game;

/**
 * Told when an Entry (a tournament in the list) is selected or deselected.
 */
public interface ListenerRegistry {

  public void onSelected(Entry entry);
  public void onDeselected(Entry entry);

}
