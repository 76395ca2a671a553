package app.game;

import java.io.IOException;

/**
 * Loads, saves, updates and creates game records for a connection.
 */
public interface MessageStore {
	
	Record load(Connection user, long id) throws IOException;
	
	void save(Connection user, GameRecord item) throws AppException, IOException;
	
	void update(Connection user, GameRecord item) throws AppException, IOException;

	GameRecord create(Connection user, Player2 target, Record item) throws IOException;
	
}
