/*
 * A checked exception that carries only a message and adds no fields or behavior.
 */
package app.game;

public class GameException9
extends Exception {
    public GameException9(String message) {
        super(message);
    }
}
