package app.game;

import java.io.Serializable;

public abstract class Action
implements Serializable {
    /**
     * Returns an empty PacketList rather than null when the action cannot apply.
     */
    public PacketList resolve(GameState2 state) {
        if (this.canApply(state)) {
            return this.createResult(state);
        }
        return new PacketList();
    }

    protected abstract PacketList createResult(GameState2 state);

    public abstract void apply(GameState2 state);

    public abstract boolean canApply(GameState2 state);
}
