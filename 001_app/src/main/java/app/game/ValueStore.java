package app.game;

/**
 * Stores values for stores and extended values for store/player pairs.
 */
public interface ValueStore extends Tagged, EventHub {
	
	// value methods
	
	public void setValue(IndexedStore store, Object value);

	/**
	 * Reads the value stored for one store/player pair.
	 */
	public Object getValue(IndexedStore store, Player2 key);

	public Object getValueAt(IndexedStore store, Player2 key, long tierIndex);

	public void setValueAt(IndexedStore store, Player2 key, Object value);
	
	public void markPlayerReady(IndexedStore store, Player2 key);
	
	public void startGame(IndexedStore store, Player2 key);

	// validation

	public void validateValue(IndexedStore store, Player2 key) throws DataException;

}
