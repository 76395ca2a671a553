package app.game;

import java.io.IOException;

/**
 * The interface for store-able objects.
 */
public interface Storable {

	public TypedHandler getClan();

	/**
	 * Returns the timestamp of this object.
	 * 
	 * @return The timestamp of this object.
	 */
	public long getTimestamp() throws IOException;
	
	/**
	 * Loads the entry with the specified ID.
	 * 
	 * @param connection The connection.
	 * @param id The ID.
	 * @return The entry object.
	 */
	public EntryRecord load(Connection connection, long id) throws IOException;
	
}
