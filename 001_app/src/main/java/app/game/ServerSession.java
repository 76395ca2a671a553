/*
 * Facade over a GameRepository that holds the session Connection obtained by login and passes it
 * to the server commands. login builds ServerSettings from the given version and ClientConfig,
 * then stores the connection that comes back. register and retrieveAccount neither use nor change
 * the stored connection. Every other command passes it along, so those commands expect a prior
 * login.
 */
package app.game;

import java.io.IOException;

// FACADE
public class ServerSession implements ModelProvider {

    private GameRepository repository;

	/** Once logged-in, we have a session. */
	private Connection connection;

	public ServerSession(GameRepository repository) {
		this.repository = repository;
	}

	public boolean isLoggedIn() {
		return this.connection != null;
	}

	public Connection getModel() {
		return this.connection;
	}

	public Player2 getUserId() {
		// Returns null before login instead of throwing.
		return this.connection != null ? this.connection.getUserId() : null;
	}

	// account commands...
	
    public void login(String name, String password, String version) throws GameException9,
            IOException {
        ServerSettings settings = new ServerSettings();
        settings.setVersion(version);
        settings.setClientInfo(ClientConfig.getClientInfo());
        settings.setOsInfo(ClientConfig.getOsInfo());
        settings.setStatus(ClientConfig.getStatus());
		// Overwrites any earlier session. If repository.login throws, the assignment never happens
		// and the previous connection is kept.
		this.connection = this.repository.login(name, password, settings);
	}
	
	public void register(String name, String password, String email, String country,
            String version) throws GameException9, IOException {
        ServerSettings settings = new ServerSettings();
		settings.setVersion(version);
		settings.setClientInfo(ClientConfig.getClientInfo());
		settings.setOsInfo(ClientConfig.getOsInfo());
		settings.setStatus(ClientConfig.getStatus());
		// The repository result is not stored, so after registering the user still has no session
		// until login is called.
		this.repository.register(name, password, email, country, settings);
	}
    
    public void setPassword(Player2 playerId, String password) throws GameException9, IOException {
        // Requires a prior login, because the stored connection is dereferenced on the next line.
        this.repository.setPassword(this.connection, playerId, password);
        // if this was me (renewal), obtain new session
        if (this.connection.getUserId().getId() == playerId.getId()) {
            // Ids are compared numerically. When the logged-in user changes their own password,
            // createSession replaces the stored connection using the new password; changing
            // another account's password keeps the current session.
            this.connection = this.repository.createSession(this.connection, playerId.getName(), password);
        }
    }

    // registry admin commands...
    
	public void retrieveAccount(String email) throws GameException9, IOException {
		this.repository.retrieveAccount(email);
	}

	// server commands...
    
	public Player2 findIdentifier(String requestedNickname) throws IOException {
		return this.repository.findItem(this.connection, requestedNickname);
	}
	
	public ServerInfo getRecord(Player2 playerId) throws GameException9, IOException {
		return this.repository.getRecord(this.connection, playerId);
	}

	public void saveRecord(ServerInfo account) throws GameException9, IOException {
		this.repository.saveRecord(this.connection, account);
	}

	public MapSummary getProfile(Player2 playerId) throws IOException {
		return this.repository.getProfile(this.connection, playerId);
	}

	public EntryList listProfiles(AccountKey query) throws IOException {
		return this.repository.listProfiles(this.connection, query);
	}
	
	public void saveProfile(MapSummary profile) throws GameException9, IOException {
		this.repository.saveProfile(this.connection, profile);
	}
	
	public Transaction getDetails(Player2 player) throws IOException {
		return this.repository.getDetails(this.connection, player);
	}
	
	public void saveDetails(Transaction details) throws GameException9, IOException {
		this.repository.saveDetails(this.connection, details);
	}

    public GameOptions getSummary(Player2 player) throws IOException {
        return this.repository.getSummary(this.connection, player);
    }
    
	public History listSummaries(AccountKey query) throws IOException {
		return this.repository.listSummaries(this.connection, query);
	}
	
	public void saveSummary(GameOptions options) throws GameException9, IOException {
		this.repository.saveSummary(this.connection, options);
	}
	
	public ObjectList2 getRange(Player2 player,
            long from, long to) throws GameException9, IOException {
		return this.repository.getRange(this.connection, player, from, to);
	}

	public AccountKey listRangeByName(String name, long from, long to)
			throws GameException9, IOException {
		return this.repository.listRangeByName(this.connection, name, from, to);
	}
	
	public AccountKey listRange(BitFlags query, long from, long to)
			throws IOException {
		return this.repository.listRange(this.connection, query, from, to);
	}
}
