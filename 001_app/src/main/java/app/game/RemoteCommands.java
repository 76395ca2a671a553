package app.game;

import java.io.IOException;

/**
 * Remote command operations over a data source; every call may fail with a data or I/O error.
 */
public interface RemoteCommands extends RemoteService {
	
	void send(Connection user, String method, String key, Player2 channel, Object target) throws DataException2, IOException;
	
	void receive(Connection user, EntryRecord item) throws DataException2, IOException;
	
	void sendTo(Connection user, EntryRecord request, String method, Player2 channel, Object target) throws DataException2, IOException;
	
	void forward(Connection user, EntryRecord request, Player2 channel) throws DataException2, IOException;

}
