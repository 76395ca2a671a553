/*
 * Mutable bean for a season id, player, location and gold amount. Season id and player can only be
 * set here, while location and gold also have getters.
 */
package app.game;

/**
 * Represents the player's holding for 
 * a season.
 *
 */
public class Holding {

	private long seasonId;
	
	private Player2 player;
	
	private Unit location;
	
	private long gold;
	
	
	public Holding() {
		
	}
	
	public void setSeasonId(long seasonId) {
		this.seasonId = seasonId;
	}
	
	public void setPlayer(Player2 player) {
		this.player = player;
	}
	
	public Unit getLocation() {
		return location;
	}

	public void setLocation(Unit location) {
		this.location = location;
	}

	public long getGold() {
		return gold;
	}

	public void setGold(long gold) {
		this.gold = gold;
	}
	
}
