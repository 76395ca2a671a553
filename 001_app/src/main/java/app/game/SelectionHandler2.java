package app.game;

/**
 * Interface to be implemented by classes which should be notified on
 * entity selection.
 *
 */
public interface SelectionHandler2 {

	/**
	 * Called with the province, the building kind and whether it became selected.
	 */
	void handle(Nation province, BuildingKind building, boolean selected);

}
