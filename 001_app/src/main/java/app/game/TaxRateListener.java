package app.game;

/** Moves the empire's TaxRate setting by one point per click, within 0 to 100, and sends the order. */
class TaxRateListener implements ValueListener {
	private final EmpireInfoPanel panel;

	TaxRateListener(EmpireInfoPanel owner) {
		panel = owner;
	}

	public void decrease(int units) {
		change(-1);
	}

	public void increase(int units) {
		change(1);
	}

	private void change(int delta) {
		Player player = panel.director.getPlayer();
		int value = Math.max(0, Math.min(100, player.getTaxRate() + delta));
		player.setTaxRate(value);
		panel.taxRateIncDec.setValue(value + "%");
		panel.applyAdjustments();
	}
}
