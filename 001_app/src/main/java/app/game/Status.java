package app.game;

/**
 * Plain holder. turn stays 0 and every reference stays null until its setter is called.
 */
public class Status {

	private long turn;
	private Player2 owner;
	private Clock settings;
	private String label;

	public long getTurn() {
		return turn;
	}

	public void setTurn(long turn) {
		this.turn = turn;
	}

	public Player2 getOwner() {
		return owner;
	}

	public void setOwner(Player2 owner) {
		this.owner = owner;
	}

	public Clock getSettings() {
		return settings;
	}

	public void setSettings(Clock settings) {
		this.settings = settings;
	}
	
	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}
	
	// the forms the wall code uses: the owner is the sender, the settings time the creation date
	public Player2 getSender() { return owner; }

	public Player2 getTarget() { return owner; }

	public Clock getDate() { return settings; }

	public Clock getCreated() { return settings; }

	public String getText() { return label; }

}
