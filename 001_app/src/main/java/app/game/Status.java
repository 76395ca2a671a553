/*
 * Plain bean holding a text entry together with the turn it belongs to, the Player2 who owns it
 * and its creation Clock. Each field stays unset until its setter is called.
 */
package app.game;

public class Status {

	private long turn;
	private Player2 owner;
	private Clock created;
	private String text;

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

	public Clock getCreated() {
		return created;
	}

	public void setCreated(Clock created) {
		this.created = created;
	}
	
	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
	
	// the form the wall code uses: the owner is the sender
	public Player2 getSender() { return owner; }

}
