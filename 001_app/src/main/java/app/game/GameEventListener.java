package app.game;

/**
 * Callbacks for game updates and player enter, exit, select, deselect and assign events.
 */
public interface GameEventListener {
	
	void onUpdate(Proposal game);
	
	void onEnter(Player2 player);
	
	void onExit(Player2 player);
	
	void onSelect(Player2 player);
	
	void onDeselect(Player2 player);

	void onAssign(Player2 player, GameOptions target);

}
