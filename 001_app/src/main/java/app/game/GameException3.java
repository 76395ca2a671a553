/*
 * Checked exception that carries only a message and adds no fields.
 */
package app.game;

public class GameException3 extends Exception {

    public GameException3(String message) {
        super(message);
    }

}
