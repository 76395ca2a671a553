package app.game;

/**
 * Checked exception that carries a message describing a server-side failure.
 */
public class ServerException extends Exception {
	
	public ServerException(String msg) {
		super(msg);
	}

}
