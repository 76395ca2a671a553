/*
 * Holds the player model as a Connection seeded with one neutral player and an empty entry, and
 * maps indexes to ids.
 */
package app.game;

public class PlayerRegistry implements ModelProvider {

	public static long MAX_PLAYER_INDEX = 1000000000;
	
	private Connection players = new Connection();
	
	public PlayerRegistry() {
		// add dummy (= neutral)
		players.addPlayer(defaultPlayer());
		players.addEntry("");
	}
	

	public static boolean isValidPlayer(Player2 player) {
		// Ids up to MAX_PLAYER_INDEX are valid, so remote ids, which start at MAX_PLAYER_INDEX +
		// 1, never pass.
		return player.getId() <= MAX_PLAYER_INDEX;
	}
	
	public static Player2 defaultPlayer() {
		return playerAt(0);
	}
	
	public static Player2 playerAt(long index) {
		// For example, index 0 yields id 1 with the name Player 1.
		return createPlayer(index, "Player " + (index + 1));
	}
	
	public static Player2 createPlayer(long index, String name) {
		if ((index < 0) || (index >= MAX_PLAYER_INDEX)) throw new IllegalArgumentException("Index out of range: [0, " + MAX_PLAYER_INDEX + ")");
		// Ids are shifted by one, so index 5 gets id 6.
		return new Player2(index + 1, name);
	}
	
	// ids of these players lie above the regular index range
	public static Player2 createRemotePlayer(long index, String name) {
		return new Player2(index + MAX_PLAYER_INDEX + 1, name);
	}
	
	
	@Override
	public Connection getModel() {
		return players;
	}
}
