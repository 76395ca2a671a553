/*
 * Entity action that recruits troops in a province. create stores the player and province as
 * indexes into the state's lists, so the action refers to them by position. checkApply verifies
 * ownership, a positive count, the market cap and enough money. doApply moves the troops from
 * population to military and charges the recruit cost. createResult emits a ReinforceAction and
 * applies it. conflictsWith can absorb a second recruit order on the same province into this one.
 */
package app.game;

/**
 * Takes care of recruiting military troops on province.
 *
 */
public class RecruitFactory extends EntityAction2 {

	/**
	 * Index into the state's province list, resolved again on each findProvince call.
	 */
	private int province;
	/**
	 * Troop count requested; conflictsWith can increase it when it merges another order.
	 */
	private int military;

	/**
	 * Creates a new action for the provided data.
	 * 
	 * @param state
	 * @param entity
	 * @param sequence
	 * @param province
	 * @param military
	 */
	public static RecruitFactory create(GameState2 state, Player entity,
			int sequence, Nation province, int military) {
		RecruitFactory action = new RecruitFactory();
		// Stored as a list index; a player missing from the list gives -1, which later lookups
		// would fail on.
		action.entity = state.getEntityList().indexOf(entity);
		action.sequence = sequence;
		action.province = state.getProvinceList().indexOf(province);
		action.military = military;
		return action;
	}

	public int getProvince() {
		return province;
	}

	public int getMilitary() {
		return military;
	}

	public Nation findProvince(GameState2 state) {
		return state.getProvinceList().get(province);
	}

	/** {@inheritDoc} */
	@Override
	protected CommandList createResult(GameState2 state) {
		CommandList list = new CommandList();

		ReinforceAction a = new ReinforceAction();
		a.setEntity(entity);
		a.setProvince(province);
		a.setMilitary(military);
		list.add(a);

		// The reinforcement is applied to the state here as well as being returned in the list.
		a.apply(state);

		return list;
	}

	/** {@inheritDoc} */
	@Override
	public int cost() {
		// Fixed action cost of 10.
		return 10;
	}

	/** {@inheritDoc} */
	@Override
	protected void doApply(GameState2 state) {
		Costs market = state.getMarket();
		Nation p = findProvince(state);
		int amount = getMilitary();
		long money = market.recruitCost(amount);

		// limit by supply
		if (amount > market.cappedHalf(money, p.getPopulation()))
			amount = market.cappedHalf(money, p.getPopulation());

		p.setMilitary(p.getMilitary() + amount);
		p.setPopulation(p.getPopulation() - amount);
		Player pl = entityOf(state);
		// The charge is recomputed for the possibly lowered amount, so the player pays only for
		// troops actually raised.
		pl.setMoney(pl.getMoney() - market.recruitCost(amount));
	}

	/** {@inheritDoc} */
	@Override
	protected boolean checkApply(GameState2 state) {
		Costs market = state.getMarket();
		Nation p = findProvince(state);
		Player pl = entityOf(state);
		int amount = getMilitary();
		long money = market.recruitCost(amount);
		// All four must hold: the player owns the province, the count is above zero, the count is
		// within the cap, and the player can afford the full cost.
		return p.getOwner() == pl
			&& amount > 0
			&& amount <= market.cappedHalf(money, p.getPopulation())
			&& pl.getMoney() >= money;
	}

	/** {@inheritDoc} */
	@Override
	public boolean conflictsWith(GameState2 state, EntityAction2 other) {
		if (other instanceof RecruitFactory) {
			RecruitFactory action = (RecruitFactory) other;
			// Only orders for the same province index are merged; any other pairing returns false.
			if (province == action.province) {
				Costs market = state.getMarket();
				Player p = entityOf(state);
				Nation province = findProvince(state);
				// This order has already moved its troops out of the population, so they are added
				// back to test the combined order against the original population.
				int population = province.getPopulation() + military;
				int total = military + action.getMilitary();
				long money = market.recruitCost(total);
				if (total <= market.cappedHalf(money, population)
						&& p.getMoney() >= market.recruitCost(action.getMilitary())) {
					province.setMilitary(province.getMilitary() + action.getMilitary());
					province.setPopulation(province.getPopulation() - action.getMilitary());
					p.setMoney(p.getMoney() - market.recruitCost(action.getMilitary()));
					// The other order's effect is applied to the state directly and its count
					// absorbed here; returning true marks the two orders as merged.
					military += action.getMilitary();
					return true;
				}
			}
		}
		return false;
	}
}
