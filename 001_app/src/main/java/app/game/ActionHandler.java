package app.game;

/** Listener of the game loop: state changes, commands applied, orders made and undone. */
public interface ActionHandler {
	void onMessage(GameState state);

	void onStatusChanged(Effect command, boolean done);

	void onError(CommandList commands);

	void onAction(Action action);

	void onRefresh();
}
