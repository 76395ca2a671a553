package app.game;

/**
 * Notified when the selected nation changes.
 */
public interface SelectionListener5 {

	/**
	 * Notification method when the selection of a nation changes.
	 * 
	 * @param nation
	 * 				the nation
	 * @param full
	 * 				true if full selection
	 */
	public void selectionChanged(Nation nation, boolean full);
}
