package app.game;

/**
 * Checked exception that carries only a message.
 */
public class ProvinceException extends Exception {

	public ProvinceException(String message) {
		super(message);
	}

}
