/*
 * Base type for a serializable event that fires either on one exact turn or at random. When random
 * is set, turn acts as the odds. When the trigger does not fire, trigger returns a new empty
 * CommandList, never null.
 */
package app.game;

import java.io.Serializable;

public abstract class TurnTrigger implements Serializable {
  private int turn;
  private boolean random;
  public CommandList trigger(final GameState2 state) {
    if (random) {
      // Fires when Math.random() × turn is below 1, which is a 1 in turn chance. For example, turn
      // 4 fires 25% of the time, and turn 0 always fires.
      if ((int) (Math.random() * turn) == 0) { return createOutcome(state); }
      else { return new CommandList(); }
    }
    else if (state.getTurn() == turn) { return createOutcome(state); }
    else  { return new CommandList(); }
  }
  protected abstract CommandList createOutcome(GameState2 state);
  public int getTurn() {
    return turn;
  }
  public void setTurn(final int turn) {
    this.turn = turn;
  }
  public boolean isRandom() {
    return random;
  }
  public void setRandom(final boolean random) {
    this.random = random;
  }
  public abstract String getName();
  public abstract String getDescription();
}
