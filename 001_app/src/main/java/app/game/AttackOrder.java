/*
 * Models a player's order to spend money on a province they own, with the province and player
 * stored as list indexes. checkApply must pass before doApply takes the money from the player.
 * createResult then records the amount as a MoneyShareEvent and applies it to the game state.
 * conflictsWith merges orders aimed at the same province. computeTroops turns a sum of money into
 * a troop estimate from the province's neighbors.
 */
package app.game;

public class AttackOrder extends EntityAction2
{
	private int province;
	private long money;

	public static AttackOrder create(GameState2 G, Player E, int sequence, Nation ps, long money)
	{
		AttackOrder SA = new AttackOrder();
		// Indexes rather than object references are kept, so findProvince and entityOf look the
		// objects up again in the given state.
		SA.entity = G.getEntityList().indexOf(E);
		SA.sequence = sequence;
		SA.province = G.getProvinceList().indexOf(ps);
		SA.money = money;
		return SA;
	}

	public static int computeTroops(GameState2 G, Nation province, long money)
	{
		Costs market = G.getMarket();
		Player nationFaction = province.getOwner();
		int troops = 0;

		// With no neighbors the troop count stays 0. Otherwise the money is split evenly with integer
		// division, so 100 over 3 neighbors is 33 each.
		OverlappingList neighborList = G.regionNeighbors(nationFaction, province, 3);
		if (neighborList.size() > 0)
		{
			long inspPart = money / neighborList.size();
			int morale = nationFaction.getMorale();

			int neighborIndex = 0;
			while (neighborIndex < neighborList.size())
			{
				int provPop = ((Nation) neighborList.get(neighborIndex)).getPopulation();
				// The amount is multiplied by morale before the integer division by 80, so a
				// morale of 80 leaves it unchanged and a morale of 40 halves it.
				troops += market.cappedHalf(inspPart, provPop) * morale / 80;
				neighborIndex++;
			}
		}
		return troops;
	}

	public int getProvince()
	{
		return province;
	}

	public long getMoney()
	{
		return money;
	}

	public Nation findProvince(GameState2 G)
	{
		return (Nation) G.getProvinceList().get(province);
	}

	@Override
	protected CommandList createResult(GameState2 G)
	{
		CommandList actions = new CommandList();
		MoneyShareEvent share = new MoneyShareEvent();
		share.setEntity(entity);
		share.setProvince(province);
		share.setMoney(money);
		actions.add(share);
		share.apply(G);
		return actions;
	}

	@Override
	public int cost()
	{
		return 10;
	}

	@Override
	protected void doApply(GameState2 G)
	{
		Player fac = entityOf(G);
		fac.setMoney(fac.getMoney() - money);
	}

	@Override
	protected boolean checkApply(GameState2 G)
	{
		Nation ps = findProvince(G);
		Player fac = entityOf(G);
		long money = getMoney();
		// The order applies only when the setup's no-legacy flag is off, the player owns the
		// province, the amount is positive and the player can cover it.
		return !G.getSetup().isNoLegacy() && ps.getOwner() == fac && money > 0 && fac.getMoney() >= money;
	}

	@Override
	public boolean conflictsWith(GameState2 G, EntityAction2 action)
	{
		if (action instanceof AttackOrder)
		{
			AttackOrder SA = (AttackOrder) action;
			// On a match, the other order's amount is added to this order and taken from this
			// order's player, and true reports the conflict.
			if (province == SA.province)
			{
				Player fac = entityOf(G);
				fac.setMoney(fac.getMoney() - SA.getMoney());
				money += SA.getMoney();
				return true;
			}
		}
		return false;
	}
}
