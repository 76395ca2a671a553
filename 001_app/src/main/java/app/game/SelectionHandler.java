package app.game;

/** Selection handler for the map renderer. */
public interface SelectionHandler {

	public void onItemSelected(Nation province, boolean solo, int button);

}
