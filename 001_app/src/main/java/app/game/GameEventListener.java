package app.game;

/**
 * Callbacks for game updates and friend added/removed, player blocked/unblocked and assign events.
 */
public interface GameEventListener {
	
	void onUpdate(Proposal game);
	
	void onFriendAdded(Player2 player);
	
	void onFriendRemoved(Player2 player);
	
	void onBlocked(Player2 player);
	
	void onUnblocked(Player2 player);

	void onAssign(Player2 player, GameOptions target);

}
