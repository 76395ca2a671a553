/*
 * Checked exception that only passes its message to Exception.
 */
package app.game;

public class DataException2 extends Exception {
	public DataException2( String message) {
		super( message);
	}
}
