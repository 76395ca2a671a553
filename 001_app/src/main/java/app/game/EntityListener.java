/*
 * Callback contract for being told when an Avatar is added or removed.
 */
package app.game;

public interface EntityListener {

	public void entityAdded(Avatar e);
	
	public void entityRemoved(Avatar e);
	
}
