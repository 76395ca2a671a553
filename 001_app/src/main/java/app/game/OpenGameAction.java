package app.game;

import com.fentador.desktop.GameState;

public class OpenGameAction extends GameState {

	/** The parent state (to return to). */
	private GameState parent;
	
	/** The target game. */
	private GameHost target;
	
	/** Whether the game opens as the tutorial. */
	private boolean tutorial;
	
	/** Optional extra data. */
	private MapArchive extra;
	
	/**
	 * Creates a new open game action.
	 * 
	 * @param parent The parent state.
	 * @param target The target game.
	 */
	public OpenGameAction(GameState parent, GameHost target) {
		this(parent, target, false);
	}

	/**
	 * Extra data always comes with tutorial set to false.
	 */
	public OpenGameAction(GameState parent, GameHost target, MapArchive extra) {
		this(parent, target, false);
		this.extra = extra;
	}

	/**
	 * Extra stays null unless the MapArchive constructor is used.
	 */
	public OpenGameAction(GameState parent, GameHost target, boolean tutorial) {
		this.parent = parent;
		this.target = target;
		this.tutorial = tutorial;
	}
	
	public GameHost getTarget() {
		return this.target;
	}
	
	public boolean isTutorial() {
		return this.tutorial;
	}
	
	public MapArchive getExtra() {
		return this.extra;
	}

	@Override
	public void onOpen() {
	}

	@Override
	public void onClose() {
	}
	
	/**
	 * Cancelling hands control back to the parent state given at construction.
	 */
	@Override
	public void onCancel() {
		changeScreen(parent);
	}
}
