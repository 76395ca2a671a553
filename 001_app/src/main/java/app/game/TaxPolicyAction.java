/*
 * Records a player's tax rate and economy and military spending as an action on the game model.
 * create() stores the player's index in the entity list and the sequence. createResult wraps the
 * same three values in a TaxSettingsPanel command, applies it to the model and returns it in a
 * one-element list, while doApply writes them onto the player directly. The action applies only
 * while the setup's no-management flag is off, and it costs nothing.
 */
package app.game;

/** Action for setting the tax policy of an entity. */
public class TaxPolicyAction extends EntityAction2 {
	private int taxRate;
	private int spendingEconomy;
	private int spendingMilitary;
	
	public static TaxPolicyAction create(GameState2 model, Player player, int sequence, int taxRate,
			int spendingEconomy, int spendingMilitary) {
		TaxPolicyAction action = new TaxPolicyAction();
		
		// set parameters
		action.entity = model.getEntityList().indexOf(player);
		action.sequence = sequence;
		
		// set tax policy
		action.setTaxRate(taxRate);
		action.setSpendingEconomy(spendingEconomy);
		action.setSpendingMilitary(spendingMilitary);

		// done
		return action;
	}
	
	public int getTaxRate() {
		return taxRate;
	}

	public void setTaxRate(int taxRate) {
		this.taxRate = taxRate;
	}

	public int getSpendingEconomy() {
		return spendingEconomy;
	}

	public void setSpendingEconomy(int spendingEconomy) {
		this.spendingEconomy = spendingEconomy;
	}

	public int getSpendingMilitary() {
		return spendingMilitary;
	}

	public void setSpendingMilitary(int spendingMilitary) {
		this.spendingMilitary = spendingMilitary;
	}

	@Override
	protected CommandList createResult(GameState2 model) {
		CommandList commands = new CommandList();

		TaxSettingsPanel command = new TaxSettingsPanel();
		command.setEntity(entity);
		command.setTaxRate(taxRate);
		command.setSpendingEconomy(spendingEconomy);
		command.setSpendingMilitary(spendingMilitary);
		commands.add(command);
		
		// apply to model
		command.apply(model);
		
		// done
		return commands;
	}

	@Override
	public int cost() {
		return 0;
	}

	@Override
	protected void doApply(GameState2 model) {
		Player entity = entityOf(model);
		entity.setTaxRate(taxRate);
		entity.setSpendingEconomy(spendingEconomy);
		entity.setSpendingMilitary(spendingMilitary);
	}

	@Override
	protected boolean checkApply(GameState2 model) {
		// only while the setup is not locked
		return !model.getSetup().isNoManagement();
	}
	
	@Override
	public boolean conflictsWith(GameState2 model, EntityAction2 action) {
		// we overwrite actions of our same type
		if (action instanceof TaxPolicyAction) {
			TaxPolicyAction action2 = (TaxPolicyAction)action;
			// Conflicting with another TaxPolicyAction makes this object take over that action's
			// three values and report true.
			taxRate = action2.taxRate;
			spendingEconomy = action2.spendingEconomy;
			spendingMilitary = action2.spendingMilitary;
			return true;
		} else {
			return false;
		}
	}
}
