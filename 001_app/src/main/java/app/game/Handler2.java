/*
 * Callback that receives one Slot item to handle.
 */
package app.game;

public interface Handler2 {
	
	void handle(Slot item);

}
