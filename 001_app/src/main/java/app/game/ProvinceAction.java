/*
 * Player action to buy a province, stored as indexes into the game state's entity and province
 * lists. doApply subtracts the market's province price from the player's money; the price is
 * computed from the province's population, economy and military. The action is allowed only when
 * the setup enables transactions. cost() reports 25, and the action conflicts with any other
 * ProvinceAction for the same province index.
 */
package app.game;

public class ProvinceAction extends EntityAction2 {
	
	private int province;
	
	public static ProvinceAction create(GameState2 state, Player player, int index, Nation province) {
		ProvinceAction action = new ProvinceAction();
		action.entity = state.getEntityList().indexOf(player);
		action.sequence = index;
		action.province = state.getProvinceList().indexOf(province);
		return action;
	}
	
	public int getProvinceIndex() {
		return province;
	}
	
	public Nation getProvince(GameState2 state) {
		return state.getProvinceList().get(province);
	}
	
  @Override
  protected CommandList createResult(GameState2 state) {
  	CommandList result = new CommandList();
  	PurchaseProvinceAction action = new PurchaseProvinceAction();
  	action.setEntity(entity);
  	action.setProvince(province);
  	result.add(action);
  	// Applies the purchase to the state before returning it, so the caller receives a list whose
  	// action has already taken effect.
  	action.apply(state);
  	return result;
  }
  
  @Override
  public int cost() {
  	return 25;
  }
  
	@Override
	protected void doApply(GameState2 state) {
		Costs costs = state.getMarket();
		Nation nation = getProvince(state);
		Player player = entityOf(state);
		player.setMoney(player.getMoney() - costs.provincePrice(nation.getPopulation(), nation.getEconomy(), nation.getMilitary()));
	}

  @Override
  protected boolean checkApply(GameState2 state) {
		return state.getSetup().isTransactions();
  }
  
  @Override
  public boolean conflictsWith(GameState2 state, EntityAction2 o) {
  	if (o instanceof ProvinceAction) {
  		ProvinceAction action = (ProvinceAction) o;
  		if(province == action.province) return true;
  	}
  	return false;
  }
}
