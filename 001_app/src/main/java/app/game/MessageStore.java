/*
 * Loads, saves, updates and creates records on behalf of a Connection; save and update can reject
 * an item with ValidationException.
 */
package app.game;

import java.io.IOException;

public interface MessageStore {
	
	EntityInfo load(Connection user, long id) throws IOException;
	
	void save(Connection user, GameRecord item) throws ValidationException, IOException;
	
	void update(Connection user, GameRecord item) throws ValidationException, IOException;

	GameRecord create(Connection user, Player2 target, EntityInfo item) throws IOException;
	
}
