/*
 * A checked exception that carries only a message string.
 */
package app.game;

public class ValidationException extends Exception {

    public ValidationException(String message) {
        super(message);
    }

}
