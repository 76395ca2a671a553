package app.game;

/**
 * Callback interface with an index value.
 */
public interface IndexCallback {
	
	/**
	 * Invoked with a given index value.
	 * 
	 * @param index the index value
	 */
	void invoke(int index);
	
}
