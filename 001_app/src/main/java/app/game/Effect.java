/*
 * Base for serializable actions that change a GameState2 when applied.
 */
package app.game;

import java.io.Serializable;

public abstract class Effect implements Serializable {
	public abstract void apply(GameState2 state);
}
