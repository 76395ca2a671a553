/*
 * Wraps another GameRepository, calling acquire on a Lock before passing each request to it with
 * unchanged arguments. It returns the wrapped repository's result and lets that repository's
 * exceptions pass through. Every request method here follows the same two steps, so the guard sees
 * one acquire per request, covering login, registration, account data, profiles, details,
 * summaries and range queries.
 */
package app.game;

import java.io.IOException;

/**
 * Request guarded data access service.
 */
public class GuardedDataService implements GameRepository {

	/**
	 * Supplied at construction; acquire is called on it at the start of each request, before the
	 * wrapped repository is touched.
	 */
	private Lock accessGuard;
	/**
	 * The repository that does the actual work; results come straight from it.
	 */
	private GameRepository target;

	public GuardedDataService(GameRepository dataService) {
		// Without an explicit guard, a new RandomDelay is used as the Lock.
		this(dataService, new RandomDelay());
	}
	
	public GuardedDataService(GameRepository dataService, Lock accessGuard) {
		this.target = dataService;
		this.accessGuard = accessGuard;
	}
	
	/**
	 * If acquire throws, the wrapped login is not called; the same order holds in every method
	 * below.
	 */
	public Connection login(String name, String password, ServerSettings settings) throws GameException9, IOException {
		accessGuard.acquire();
		return target.login(name, password, settings);
	}

	public Connection createSession(Connection conn, String name, String password) throws GameException9, IOException {
		accessGuard.acquire();
		return target.createSession(conn, name, password);
	}

	public void register(String name, String password, String email, String country, ServerSettings settings) throws GameException9, IOException {
		accessGuard.acquire();
		target.register(name, password, email, country, settings);
	}

	public void setPassword(Connection conn, Player2 player, String password) throws GameException9, IOException {
		accessGuard.acquire();
		target.setPassword(conn, player, password);
	}

	public void retrieveAccount(String email) throws GameException9, IOException {
		accessGuard.acquire();
		target.retrieveAccount(email);
	}
	
	public Player2 findItem(Connection conn, String id) throws IOException {
		accessGuard.acquire();
		return target.findItem(conn, id);
	}

	public ServerInfo getRecord(Connection conn, Player2 player) throws GameException9, IOException {
		accessGuard.acquire();
		return target.getRecord(conn, player);
	}

	public void saveRecord(Connection conn, ServerInfo info) throws GameException9, IOException {
		accessGuard.acquire();
		target.saveRecord(conn, info);
	}
	
	public MapSummary getProfile(Connection conn, Player2 player) throws IOException {
		accessGuard.acquire();
		return target.getProfile(conn, player);
	}

	/**
	 * The AccountKey is forwarded as given, and the guard is acquired for listings just as for
	 * writes.
	 */
	public EntryList listProfiles(Connection conn, AccountKey key) throws IOException {
		accessGuard.acquire();
		return target.listProfiles(conn, key);
	}

	public void saveProfile(Connection conn, MapSummary profile) throws GameException9, IOException {
		accessGuard.acquire();
		target.saveProfile(conn, profile);		
	}
	
	public Transaction getDetails(Connection conn, Player2 player) throws IOException {
		accessGuard.acquire();
		return target.getDetails(conn, player);
	}

	public void saveDetails(Connection conn, Transaction details) throws GameException9, IOException {
		accessGuard.acquire();
		target.saveDetails(conn, details);		
	}

	public GameOptions getSummary(Connection conn, Player2 player) throws IOException {
		accessGuard.acquire();
		return target.getSummary(conn, player);
	}

	public History listSummaries(Connection conn, AccountKey key) throws IOException {
		accessGuard.acquire();
		return target.listSummaries(conn, key);
	}

	public void saveSummary(Connection conn, GameOptions stats) throws GameException9, IOException {
		accessGuard.acquire();
		target.saveSummary(conn, stats);		
	}
	
  /**
   * No check of the from and to bounds happens here; they go to the wrapped repository as given.
   */
  public ObjectList2 getRange(Connection conn, Player2 player, long from, long to) throws GameException9, IOException {
		accessGuard.acquire();
  	return target.getRange(conn, player, from, to);
  }

  public AccountKey listRange(Connection conn, BitFlags args, long from, long to) throws IOException {
		accessGuard.acquire();
  	return target.listRange(conn, args, from, to);
  }

  public AccountKey listRangeByName(Connection conn, String text, long from, long to) throws GameException9, IOException {
		accessGuard.acquire();
  	return target.listRangeByName(conn, text, from, to);
  }

}
