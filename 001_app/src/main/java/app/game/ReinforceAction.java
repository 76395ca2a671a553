package app.game;

import java.util.List;

/** The 'reinforce military' entity action. */
public class ReinforceAction extends EntityAction {

    /** The province id. */
    private int province;

    /** The increase in military. */
    private int military;

    /** Sets the province id. */
    public void setProvince(int province) {
        this.province = province;
    }

    /** Returns the amount of military increased. */
    public int getMilitary() {
        return military;
    }

    /** Sets the amount of military increased. */
    public void setMilitary(int military) {
        this.military = military;
    }
    
    /**
     * The stored province value is used as an index into the game's province list, so it must be
     * in range.
     */
    public Nation findProvince(GameState2 game) {
    	// Get the province.
    	List provinces = game.getProvinceList();
    	return (Nation)provinces.get(this.province);
    }
    
	/** Returns the real amount once the action is finished. 
	 * The amount is limited by the market based on cost and population. */
	public int computeAmount(GameState2 game) {
		// Get the market.
		Costs market = game.getMarket();
		
    	// Get the province.
    	Nation province = findProvince(game);

    	// The requested amount is reduced to the market's maximum for its cost and the province
    	// population.
    	int amount = getMilitary();

    	// Compute the cost.
    	long cost = market.recruitCost(amount);
    	
    	// Limit the amount if needed.
    	if (amount > market.cappedHalf(cost, province.getPopulation())) {
    		 amount = market.cappedHalf(cost, province.getPopulation());
    	}
    	
    	return amount;
	}
	
	
	@Override
	protected int getAmount() {
		// A fixed 10, independent of the requested military.
		return 10;
	}

	@Override
    protected void doApply(GameState2 game) {
		// Get the market.
		Costs market = game.getMarket();
		
    	// Get the province.
    	Nation province = findProvince(game);
		
		// Get the player.
		Player player = getEntity(game);

		// Recomputed here, so the applied amount follows the game state at apply time.
		int amount = computeAmount(game);
		
        // Reinforce the military!
        province.setMilitary(province.getMilitary() + amount);

        // Move some population into the army.
        province.setPopulation(province.getPopulation() - amount);

        // Money is charged for the capped amount, not the requested one.
        player.setMoney(player.getMoney() - market.recruitCost(amount));
    }

}
