package app.game;

import com.fentador.desktop.BaseState;

public class GameContext2 extends BaseState {

	/** The realm. */
	private Event realm;
	
	/** The game. */
	private EntryRecord game;
	
	/**
	 * Constructs a new game.
	 * 
	 * @param realm The realm.
	 * @param game The game.
	 */
	public GameContext2(Event realm, EntryRecord game) {
		this.realm = realm;
		this.game = game;
	}
	
	/**
	 * Returns the realm for this game.
	 * 
	 * @return The realm.
	 */
	public Event getRealm() {
		return this.realm;
	}
	
	/**
	 * Returns the game.
	 * 
	 * @return The game.
	 */
	public EntryRecord getGame() {
		return this.game;
	}
	
	@Override
	public void onOpen() {
	}

	@Override
	public void onClose() {
	}

	/**
	 * The screen controller is built from the realm alone; the game is not passed on.
	 */
	@Override
	public void onCancel() {
		ScreenController screenController = new ScreenController(realm);
		changeScreen(screenController);
	}
	
	/**
	 * Replaces the current screen with a play screen for the given record, independent of the
	 * stored game.
	 */
	public void openGame(EntryRecord record) {
		changeScreen(new PlayScreen(new MessageView(realm), realm, record));
	}
}
