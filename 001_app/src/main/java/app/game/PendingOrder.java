/*
 * Serializable contract for an item with an owner player, an ally player, an integer level and a
 * name.
 */
package app.game;

import java.io.Serializable;

public interface PendingOrder extends Serializable {

	public Player getOwner();

	public void setOwner(Player owner);

	public Player getAlly();

	public void setAlly(Player ally);

	public int getLevel();

	public void setLevel(int level);

	public abstract String getName();
}
