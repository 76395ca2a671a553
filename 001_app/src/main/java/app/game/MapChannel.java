package app.game;

import java.io.IOException;

/** The local game manager: saved single-player games, kept by a SessionStore. */
public class MapChannel {
	private final SessionStore store;

	public MapChannel(SessionStore store) {
		this.store = store;
	}

	/** The saved games from index from (inclusive) to to (exclusive). */
	public CommandList listGames(long from, long to) throws IOException {
		return store.list(from, to);
	}

	/** Saves a new game under the given name. */
	public void createGame(String name, GameState2 state) throws IOException {
		store.create(name, state);
	}

	/** The entry of the saved game with the given name, or null. */
	public EntryRecord findGame(String name) throws IOException {
		CommandList list = listGames(0, Long.MAX_VALUE);
		for (int i = list.size() - 1; i >= 0; i--) {
			EntryRecord e = (EntryRecord) list.get(i);
			if (name.equals(e.getName())) return e;
		}
		return null;
	}

	/** Opens the saved game of the given entry. */
	public GameHost open(EntryRecord game) throws IOException {
		return store.open(game);
	}

	public void deleteGame(EntryRecord game) throws IOException {
		store.delete(game);
	}
}
