package app.game;

/**
 * Notified when a province changes, with its selection state and the amount of gold.
 */
public interface GameUpdateListener {
	public void onUpdate(Nation province, boolean selected, long money);
}
