package app.game;

/**
 * This is an exception thrown from the remote server
 * in order to provide an exception on the client-side
 * making the (normal) server-side occurrence transparent.
 */
public class ServerException extends Exception {

	/**
	 * Carries the error text sent by the server.
	 */
	public ServerException(String message) {
		super(message);
	}
}
