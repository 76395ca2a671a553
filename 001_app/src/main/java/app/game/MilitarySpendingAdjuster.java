/*
 * Moves a player's military spending percentage up or down by one on each value event, keeping it
 * between 0 and 100. It then shows the new level with a percent sign in the owning panel's label
 * and has the panel apply the change.
 */
package app.game;

class MilitarySpendingAdjuster implements ValueListener {
	
	MilitarySpendingAdjuster(final EmpireInfoPanel owner) {
		panel = owner;
	}
	
	@Override
	public void decrease(final int units) {
		final int newSpendingLevel = Math.max(panel.director.getPlayer().getSpendingMilitary() - 1, 0);
		panel.director.getPlayer().setSpendingMilitary(newSpendingLevel);
		panel.militarySpendingIncDec.setText(newSpendingLevel + "%");
		panel.applyAdjustments();
	}
	
	@Override
	public void increase(final int units) {
		final int newSpendingLevel = Math.min(panel.director.getPlayer().getSpendingMilitary() + 1, 100);
		panel.director.getPlayer().setSpendingMilitary(newSpendingLevel);
		panel.militarySpendingIncDec.setText(newSpendingLevel + "%");
		panel.applyAdjustments();
	}
	
	private final EmpireInfoPanel panel;
	
}
