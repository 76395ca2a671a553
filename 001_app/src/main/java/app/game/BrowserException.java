/*
 * Checked exception that carries either a cause or a message text.
 */
package app.game;

public class BrowserException extends Exception {

	public BrowserException(Throwable e) {
		super(e);
	}

	public BrowserException(String text) {
		super(text);
	}

}
