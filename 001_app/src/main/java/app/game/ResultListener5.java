/*
 * Callback interface that is handed a single Slot as a result.
 */
package app.game;

public interface ResultListener5 {

	public void onResult(Slot id);
	
}
