/*
 * A callback that receives a Player2 result.
 */
package app.game;

public interface ResultListener4 {

	public void onResult(Player2 response);
}
