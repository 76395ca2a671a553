/*
 * Turn trigger whose outcome is a one-command list: a BattleCommand carrying the stored
 * adjustment, which is also applied to the given state before the list is returned.
 */
package app.game;

/**
 * EconomyAdjustment - adjusts the economy with an upturn or downturn.
 */
public class EconomyAdjustment extends TurnTrigger {

	// -- Fields --

    private long adjustment;

    // -- Methods --

	@Override
	protected CommandList createOutcome(GameState2 state) {
		CommandList list = new CommandList();

		// set new economy
		BattleCommand command = new BattleCommand();

		command.setAdjustment(adjustment);

		list.add(command);

        command.apply(state);

        return list;
	}

	public long getAdjustment() {
		return adjustment;
	}

	public void setAdjustment(long adjustment) {
        // Clamps into -999999..999999, so setAdjustment(1500000) stores 999999.
        if (adjustment < -999999L) {
            adjustment = -999999L;
        }else if (adjustment > 999999L) {
            adjustment = 999999L;
        }
		this.adjustment = adjustment;
	}

    /**
     * Returns the title.
     *
     * @return title
     */
    @Override
    public String getName() {
        return "label.Economy[i18n]: Economy";
    }

    @Override
    public String getDescription() {
        // Zero counts as an upturn: 0 gives "Upturn (0)" and -5 gives "Downturn (-5)".
        return (adjustment >= 0L ? "Upturn": "Downturn") + " (" + adjustment + ")";
    }

}
