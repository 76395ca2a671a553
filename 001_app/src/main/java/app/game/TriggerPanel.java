package app.game;

/** Shows the outcome of a scenario trigger: its text, a gold change for all, or a plague. */
public class TriggerPanel extends MessagePanel4 {

	/** Null hides the panel. */
	public void setTrigger(Effect effect) {
		String text = null;
		if (effect instanceof TextEntry) {
			text = ((TextEntry) effect).getText();
		} else if (effect instanceof BattleCommand) {
			text = Messages.get("text.TriggerGold[i18n]: Every empire's treasury changes by {0} gold.", DurationFormat.formatGrouped(((BattleCommand) effect).getAdjustment()));
		} else if (effect instanceof SiegeCommand) {
			text = Messages.get("text.TriggerPlague[i18n]: A plague strikes! Every province loses {0}% of its population.", Math.round(((SiegeCommand) effect).getEffect() * 100));
		}
		showMessage(text == null ? null : Messages.get("title.Event[i18n]: Event"), text);
	}
}
