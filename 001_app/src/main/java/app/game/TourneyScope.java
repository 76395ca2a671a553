package app.game;

/**
 * Specifies the scope for the tournament list.
 */
public enum TourneyScope {
	/**
	 * PERSONAL, JOINABLE and COMPLETE select which tournaments the list shows.
	 */
	PERSONAL,
	JOINABLE,
	COMPLETE;
}
