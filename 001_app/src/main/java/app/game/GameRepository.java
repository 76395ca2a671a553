/*
 * Declares the account server's operations. login and createSession return a Connection that most
 * other calls take as their first argument, while register and retrieveAccount work without one.
 * Single reads go by Player2, profile and summary lists by AccountKey, and getRange, listRange and
 * listRangeByName take a from/to window.
 */
package app.game;

import java.io.IOException;

/** The account server's commands; ServerProxy talks to the server, GuardedDataService gates another repository. */
public interface GameRepository {
	/**
	 * Needs no session: it takes ServerSettings instead of a Connection, as register does.
	 */
	Connection login(String name, String password, ServerSettings settings) throws GameException9, IOException;
	Connection createSession(Connection conn, String name, String password) throws GameException9, IOException;
	void register(String name, String password, String email, String country, ServerSettings settings) throws GameException9, IOException;
	void setPassword(Connection conn, Player2 player, String password) throws GameException9, IOException;
	void retrieveAccount(String email) throws GameException9, IOException;
	/**
	 * Declares only IOException, as do getProfile, listProfiles, getDetails, getSummary,
	 * listSummaries and listRange; the others may also throw GameException9.
	 */
	Player2 findItem(Connection conn, String id) throws IOException;
	ServerInfo getRecord(Connection conn, Player2 player) throws GameException9, IOException;
	void saveRecord(Connection conn, ServerInfo info) throws GameException9, IOException;
	MapSummary getProfile(Connection conn, Player2 player) throws IOException;
	EntryList listProfiles(Connection conn, AccountKey key) throws IOException;
	void saveProfile(Connection conn, MapSummary profile) throws GameException9, IOException;
	Transaction getDetails(Connection conn, Player2 player) throws IOException;
	void saveDetails(Connection conn, Transaction details) throws GameException9, IOException;
	GameOptions getSummary(Connection conn, Player2 player) throws IOException;
	History listSummaries(Connection conn, AccountKey key) throws IOException;
	void saveSummary(Connection conn, GameOptions stats) throws GameException9, IOException;
	ObjectList2 getRange(Connection conn, Player2 player, long from, long to) throws GameException9, IOException;
	AccountKey listRange(Connection conn, BitFlags args, long from, long to) throws IOException;
	AccountKey listRangeByName(Connection conn, String text, long from, long to) throws GameException9, IOException;
}
