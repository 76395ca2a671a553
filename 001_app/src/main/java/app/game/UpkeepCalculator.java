/*
 * Computes each living player's turn finances from the game's market cost rules and writes the
 * result back. calculate creates a calculator and applies it to a state. apply walks the entity
 * list, asks computeUpkeep for the numbers, and stores getMoneyAfterTurn as the player's money.
 */
package app.game;

/**
 * Calculates turn upkeep for each living player.
 * Tax income, spending and morale changes are calculated.
 * 
 * Adds vassal income, if any.
 * Adds payment to overlords, if any.
 */
public class UpkeepCalculator extends Effect {

	/**
	 * Creates a calculator and applies it to the given state.
	 */
	public static UpkeepCalculator calculate(GameState2 state) {
		UpkeepCalculator result = new UpkeepCalculator();
		result.apply(state);
		return result;
	}
	
	@Override
	public void apply(GameState2 g) {
		SlotList players = g.getEntityList();
		for ( int i = 0; i < players.size(); i++ ) {
			Player player = (Player) players.get(i);
			if ( player.isAlive() ) {
				TurnFinances finances = computeUpkeep(g, player);
				final long balance = finances.getMoneyAfterTurn();
				player.setMoney(balance);
				// A negative balance lowers morale by one unless the setup turns management off.
				final boolean DEBT_MODE = !g.getSetup().isNoManagement();
				if (DEBT_MODE && player.getMoney() < 0) {
					// debt lowers morale
					player.setMorale(player.getMorale() - 1);
				}
			}
		}
	}

	/**
	 * Builds the finance record without changing the player. It adds the player's own tax, a
	 * tenPercent share of each vassal's tax, economy spending based on own tax only, and military
	 * spending based on summed military. A tenPercent share of own tax is paid once per overlord,
	 * so two VASSAL_MASTER relations pay it twice.
	 */
	public TurnFinances computeUpkeep(GameState2 g, Player player) {
		Costs market = g.getMarket();
		TurnFinances values = new TurnFinances();
		
		values.setMoney(player.getMoney());
		
		long tax = market.taxIncome(g.economyPower(player), player.getTaxRate(), player.getMorale());
		values.setTaxIncome(tax);
		SlotList vassals = player.getDiplomacy().getRelationsByType(DiplomaticStance.VASSAL_SLAVE);
		for ( int i = 0; i < vassals.size(); i++ ) {
			final Player vassal = (Player) vassals.get(i);
			final long vassalTax = market.taxIncome(g.economyPower(vassal), vassal.getTaxRate(), vassal.getMorale());
			values.setVassalIncome(values.getVassalIncome() + market.tenPercent(vassalTax));
		}
		
		values.setEconomySpending(market.economySpending(values.getTaxIncome(), player.getSpendingEconomy()));
		
		long militarySpending = market.militarySpending(g.sumMilitary(player), player.getSpendingMilitary());
		values.setMilitarySpending(militarySpending);
		
		SlotList overlords = player.getDiplomacy().getRelationsByType(DiplomaticStance.VASSAL_MASTER);
		for ( int i = 0; i < overlords.size(); i++ ) {
			values.setVassalPayment(values.getVassalPayment() + market.tenPercent(values.getTaxIncome()));
		}
				
		return values;
	}

}
