/*
 * Checked exception type with no fields or constructors of its own.
 */
package app.game;

public class SaveFormatException extends Exception {

}
