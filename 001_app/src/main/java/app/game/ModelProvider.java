package app.game;

/**
 * Gives a view access to the connection it shows.
 */
public interface ModelProvider {

	/** The model object for which this is the view.
	 */
	public Connection getModel();

	// the forms other callers use
	default Connection getId() { return getModel(); }

	default Connection getContext() { return getModel(); }

	default Connection getStore() { return getModel(); }
	
}
