package app.game;

/**
 * Gives a view access to the connection it shows.
 */
public interface ModelProvider {

	/** The model object for which this is the view.
	 */
	public Connection getModel();
	
}
