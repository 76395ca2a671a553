package app.game;

public enum GameState {

	INIT (false, false),
	SETUP (false, false),
	EVENT (false, false),
	STAT (false, false),
	/**
	 * GOAL, DEAD and INPUT are the only done states.
	 */
	GOAL (true, false),
	DEAD (true, false),
	INPUT (true, false),

	/**
	 * NEXT and WAIT are the only pass-through states; no state is both done and next.
	 */
	NEXT (false, true),
	WAIT (false, true),

	/**
	 * EXIT is neither done nor next.
	 */
	EXIT (false, false);
	
	/** Indicates if the game state is a state at which the game is done. */
	private boolean done;
	
	/** Indicates if the game state is merely a state that moves to the next state. */
	private boolean next;
	  
	/**
	 * Creates a new game state.
	 */
	private GameState(boolean done, boolean next) {
		this.done = done;
		this.next = next;
	}
	
	/**
	 * Returns true if this game state ends the game
	 * @return true if this game state ends the game
	 */
	public boolean isDone() {
		return done;
	}
	
	/**
	 * Returns true if this game state is merely a state that moves to the next state.
	 * @return true if this game state is merely a state that moves to the next
	 */
	public boolean isNext() {
		return next;
	}
}
