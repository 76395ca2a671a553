/*
 * Callback that receives a tournament event together with the entry it targets.
 */
package app.game;

public interface TargetEventListener {

	public void onEvent(Entry target, TournamentEvent e);

}
