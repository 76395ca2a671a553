/*
 * Callback that receives a player's completed result, including a revolt flag and a ruins count.
 */
package app.game;

public interface ResultListener2 {
	
	public void onCompleted(Player player, boolean territoryRevolted, long ruins);

}
