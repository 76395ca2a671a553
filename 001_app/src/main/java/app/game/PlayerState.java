package app.game;

/**
 * PlayerState - state of a player.
 */
enum PlayerState {

    /**
     * Only these three states exist.
     */
    PLAYING,
    READY,
    ELIMINATED;
	
}
