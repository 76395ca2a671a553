package app.game;

import java.io.Serializable;

public abstract class Action
implements Serializable {
    /**
     * Returns an empty CommandList rather than null when the action cannot apply.
     */
    public CommandList resolve(GameState2 state) {
        if (this.canApply(state)) {
            return this.createResult(state);
        }
        return new CommandList();
    }

    protected abstract CommandList createResult(GameState2 state);

    public abstract void apply(GameState2 state);

    public abstract boolean canApply(GameState2 state);
}
