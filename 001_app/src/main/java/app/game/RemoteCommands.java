/*
 * Remote operations for creating, deleting, joining and leaving games; each takes the caller's
 * Connection and can fail with DataException2 or IOException.
 */
package app.game;

import java.io.IOException;

public interface RemoteCommands extends RemoteService {
	
	void createGame(Connection user, String name, String password, Player2 owner, Object state) throws DataException2, IOException;
	
	void deleteGame(Connection user, EntryRecord game) throws DataException2, IOException;
	
	void joinGame(Connection user, EntryRecord game, String password, Player2 player, Object target) throws DataException2, IOException;
	
	void leaveGame(Connection user, EntryRecord game, Player2 player) throws DataException2, IOException;

}
