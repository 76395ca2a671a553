package app.game;

/**
* An exception carrying a description.
*/
public class ResourceException extends Exception {
	
	/**
	 * The description becomes the exception message.
	 */
	public ResourceException(String description) {
		super(description);
	}
	
}
