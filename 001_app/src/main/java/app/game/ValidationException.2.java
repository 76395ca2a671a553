package app.game;

/**
 * A checked exception carrying only a message.
 */
public class ValidationException extends Exception {

	public ValidationException(String message) {
		super(message);
	}

}
