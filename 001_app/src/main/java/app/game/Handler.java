/*
 * Callback interface whose implementers process an Event passed to handle.
 */
package app.game;

public interface Handler {
	void handle(Event event);
}
