package app.game;

/**
 * Callback interface for actions.
 */
public interface ActionHandler2 {
    /**
     * Handles the given action.
     */
    public void handleAction(Player2 id, ServerInfo info, String name, String color);
}
