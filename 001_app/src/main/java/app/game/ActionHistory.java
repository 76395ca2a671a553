/*
 * Holds a confirmed game state plus a working copy made by cloning it and replaying pending
 * actions, so the last pending action can be undone by rebuilding.
 */
package app.game;

import java.io.Serializable;

public final class ActionHistory implements Serializable {

    private GameState2 actualWorld;
    private GameState2 world;
    private ItemList actions = new ItemList();

    public ActionHistory(GameState2 actualWorld) {
        this.actualWorld = actualWorld;
        rebuildWorld();
    }

    public GameState2 getWorld() {
        return world;
    }

    /**
     * Does nothing when no action is pending.
     */
    void undoLastAction() {
        if (actions.size() > 0) {
            actions.remove(actions.size() - 1);
            rebuildWorld();
        }
    }

    void addAction(Action action) {
        actions.add(action);
        action.apply(world);
    }

    /**
     * Effects change the confirmed state; with pending actions the copy is rebuilt so they replay
     * on top, otherwise the copy is patched directly, saving a clone.
     */
    void applyVisitor(Effect effect) {
        effect.apply(actualWorld);
        if (actions.size() > 0) {
            rebuildWorld();
        } else {
            effect.apply(world);
        }
    }

    /**
     * Replays in insertion order.
     */
    private void rebuildWorld() {
        world = actualWorld.clone();
        for (Action action : (Iterable<Action>) actions)
            action.apply(world);
    }

    public ItemList getActions() {
        return actions;
    }

    public ItemList getActionsOfType(Class actionType) {
        ItemList result = new ItemList();
        for (int i = 0; i < actions.size(); i++) {
            Action action = (Action)actions.get(i);
            if (actionType.isAssignableFrom(action.getClass())) {
                result.add(action);
            }
        }
        return result;
    }
}
