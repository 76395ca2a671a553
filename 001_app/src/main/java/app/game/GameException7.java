/*
 * Checked exception that carries only a message string.
 */
package app.game;

public class GameException7 extends Exception {
   public GameException7(String message) {
      super(message);
   }
}
