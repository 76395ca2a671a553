/*
 * Holds an in-memory game context. The no-argument constructor creates a session, cache,
 * repository and a single game with id 1 named "Game", and game lookups are answered from that one
 * record. The cache and repository views wrap those objects in new adapters.
 */
package app.game;

public abstract class GameContext3 implements Storable {

	// -- fields --

	private Version config;
	
	// -- db --
	
	private EntryRecord game;
	private ModelProvider session;
	private Ledger cache;
	private EntryCache repository;

	// -- methods --
	
	public GameContext3() {
		this(Version.getEmpty());

		// create new session
		session = new PlayerRegistry();

		// set db
		cache = new Ledger();
		repository = new EntryCache();
		
		// create new game
		game = new EntryRecord();
		game.setId(1L);
		game.setName("Game");
		game.setPlayer(session.getModel().getPlayer());
	}

	/**
	 * Sets only config; game, session, cache and repository stay null with this constructor.
	 */
	public GameContext3(Version config) {
		this.config = config;
	}

	/**
	 * Returns the current time in milliseconds.
	 */
	public long getTime() {
		return System.currentTimeMillis();
	}
	
	public long getTimestamp() {
		return getTime();
	}

	/**
	 * The connection is passed on, but findGame answers only by comparing ids with the stored
	 * game, e.g. id 1 returns it and id 2 returns null.
	 */
	public EntryRecord load(Connection connection, long gameId) {
		return findGame(connection, gameId);
	}

	// --------- database ---------
	
	public EntryRecord findGame(Connection connection, long gameId) {
		// get game record from DB
		if (game.getId() == gameId) {
			return game;
		} else {
			// not found
			return null;
		}
	}
	
	public EntryRecord getGame() {
		return game;
	}
	
	public ModelProvider getSession() {
		return session;
	}
	
	/**
	 * A new adapter is made on every call, always over the same cache.
	 */
	public Clock2 getCacheView() {
		return new GameServiceAdapter(cache);
	}
	
	public Marker2 getRepositoryView() {
		return new SessionHolder(repository);
	}
	
}
