package app.game;

import java.util.ArrayList;
import java.util.ListIterator;

// a list of effects
@SuppressWarnings("serial")
public class CommandList extends ArrayList {

    public CommandList() {
        super();
    }
    
    /**
     * Applies every effect to the state in list order; each element must be an Effect or the cast
     * fails.
     */
    public void runAll(GameState2 state) {
        // run all effects in order
        ListIterator i = this.listIterator();
        while (i.hasNext()) {
            Effect effect = (Effect)i.next();
            effect.apply(state);
        }
    }

}
