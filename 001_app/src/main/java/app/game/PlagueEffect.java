/*
 * A turn trigger whose outcome is a list holding one SiegeCommand that carries the plague effect.
 * The command is applied to the given state right away, before the list is returned. Until
 * setEffect is called, the effect stays at 0.0f.
 */
package app.game;

public class PlagueEffect extends TurnTrigger {

  /** Plague effect, a fraction between 0.05 and 0.95 (e.g. 0.10 means 10%). */
  private float effect;

    @Override
    protected CommandList createOutcome(GameState2 state) {
      CommandList actions = new CommandList();

      SiegeCommand action = new SiegeCommand();
      action.setEffect(this.effect);
      actions.add(action);

      // apply result action
      action.apply(state);

      return actions;
    }

    public float getEffect() {
      return effect;
    }

    public void setEffect(float effect) {
      // Out-of-range values are clamped rather than rejected: 0.01 becomes 0.05 and 1.2 becomes
      // 0.95.
      if (effect < 0.05f) {
        effect = 0.05f;
      } else if (effect > 0.95f) {
        effect = 0.95f;
      }
      this.effect = effect;
    }

    @Override
    public String getName() {
      return "label.Plague[i18n]: Plague";
    }

    @Override
    public String getDescription() {
      // The cast truncates to a whole percent, so 0.125 shows as 12%.
      return "Effect = " + (int)(effect * 100) + "%";
    }
  }
