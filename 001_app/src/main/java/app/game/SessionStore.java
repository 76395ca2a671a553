package app.game;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The local saved-game store: the current game's state, commands by turn, actions and roles by
 * player, run by a ValueStore (the AI rules); each game is saved as files of GameStorage.
 */
public class SessionStore extends GameStorage implements ItemStore {
	private final ValueStore rules;
	Object state;
	Map values = new HashMap();
	Map indexes = new HashMap();
	Map sessions = new HashMap();

	public SessionStore(String directory, ValueStore rules) {
		super(directory);
		this.rules = rules;
	}

	public EventHub getRegistry() {
		return rules;
	}

	public EntryRecord load(Connection connection, long id) throws IOException {
		return loadGameInfo(connection, id);
	}

	/** The saved games from index from (inclusive) to to (exclusive). */
	public CommandList list(long from, long to) throws IOException {
		return listGames(null, from, to - from);
	}

	/** Saves a new game with the given name and start state. */
	public void create(String name, GameState2 start) throws IOException {
		EntryRecord game = createGame(name, start);
		reset(start);
		rules.setValue(new SessionAdapter(this), start);
		save(game);
	}

	/** Makes game the current one with its saved state. */
	public GameHost open(EntryRecord game) throws IOException {
		setCurrentGame(game);
		reset(loadGameData(game));
		rules.setValue(new SessionAdapter(this), state);
		return new GameHost(this, getSettings(), game, getService(), getSession());
	}

	public void delete(EntryRecord game) {
		deleteGameFiles(game);
	}

	/** Writes the info and the current state of game. */
	public void save(EntryRecord game) throws IOException {
		saveGameInfo(game);
		saveGameData(game, state);
	}

	private void reset(Object start) {
		state = start;
		values.clear();
		indexes.clear();
		sessions.clear();
	}

	public Object read(Connection context, EntryRecord item) {
		return rules.getValue(new SessionAdapter(this), context.getId());
	}

	public Object readAt(Connection context, EntryRecord item, long timestamp) {
		return rules.getValueAt(new SessionAdapter(this), context.getId(), timestamp);
	}

	public void write(Connection context, EntryRecord command, Object item) {
		rules.setValueAt(new SessionAdapter(this), context.getId(), item);
	}

	public void delete(Connection context, EntryRecord item) {
		rules.markPlayerReady(new SessionAdapter(this), context.getId());
	}

	public void reset(Connection context, EntryRecord item) {
		rules.startGame(new SessionAdapter(this), context.getId());
	}

	public void submitTurn(Connection context, EntryRecord item) throws DataException {
		rules.validateValue(new SessionAdapter(this), context.getId());
	}
}
