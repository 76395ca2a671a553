/*
 * Checked exception carrying only a message; RegisterTask throws one when the server version
 * differs.
 */
package app.game;

public class GameException extends Exception {

	public GameException(String message) {
		super(message);
	}
	
}
