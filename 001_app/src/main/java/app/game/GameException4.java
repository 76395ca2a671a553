/*
 * Checked exception that carries only a message text.
 */
package app.game;

public class GameException4 extends Exception {

	public GameException4(String message) {
		super(message);
	}

}
