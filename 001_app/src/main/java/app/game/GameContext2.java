package app.game;

import com.fentador.desktop.BaseState;

public class GameContext2 extends BaseState {

	/** The empire. */
	private Event empire;
	
	/** The initial target. */
	private EntryRecord target;
	
	/**
	 * Constructs a new game.
	 * 
	 * @param empire The empire.
	 * @param target The initial target.
	 */
	public GameContext2(Event empire, EntryRecord target) {
		this.empire = empire;
		this.target = target;
	}
	
	/**
	 * Returns the empire for this game.
	 * 
	 * @return The empire.
	 */
	public Event getEmpire() {
		return this.empire;
	}
	
	/**
	 * Returns the initial target.
	 * 
	 * @return The initial target.
	 */
	public EntryRecord getTarget() {
		return this.target;
	}

	// The panels and tasks also ask for the realm and the game under these names.
	public Event getEvent() { return this.empire; }
	public Event getRealmInfo() { return this.empire; }
	public EntryRecord getGame() { return this.target; }
	public EntryRecord getEntry() { return this.target; }
	
	@Override
	public void onOpen() {
	}

	@Override
	public void onClose() {
	}

	/**
	 * The screen controller is built from the empire alone; the initial target is not passed on.
	 */
	@Override
	public void onCancel() {
		ScreenController screenController = new ScreenController(empire);
		changeScreen(screenController);
	}
	
	/**
	 * Replaces the current screen with a play screen for the given record, independent of the
	 * stored target.
	 */
	public void attack(EntryRecord record) {
		changeScreen(new PlayScreen(new MessageView(empire), empire, record));
	}
}
