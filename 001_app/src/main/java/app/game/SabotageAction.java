package app.game;

/**
 * Order to sabotage another player; its result is a SabotageAction2. Costs moves (movesOf the
 * type) and money.
 */
public class SabotageAction extends EntityAction2 {

	public static final int minMoves = Math.min(35, 40);

	private int objective;
	private SabotageType sabotage;

	public static SabotageAction create(GameState2 state, Player entity, int sequence, Player target, SabotageType sabotage) {
		SabotageAction result = new SabotageAction();
		result.entity = state.getEntityList().indexOf(entity);
		result.sequence = sequence;
		result.objective = state.getEntityList().indexOf(target);
		result.sabotage = sabotage;
		return result;
	}

	public int getObjective() {
		return objective;
	}

	public SabotageType getSabotage() {
		return sabotage;
	}

	/** The moves a sabotage type needs. */
	public static int movesOf(SabotageType sabotage) {
		return sabotage == SabotageType.STEAL ? 35 : 40;
	}

	/** The money a sabotage type costs. */
	public static long costOf(GameState2 state, SabotageType sabotage) {
		Costs costs = state.getMarket();
		return sabotage == SabotageType.STEAL ? costs.luxuryCost() : costs.extremeCost();
	}

	/** The lowest money cost among the types allowed with the given moves; Long.MAX_VALUE if none. */
	public static long cheapestCost(GameState2 state, int moves) {
		long minimum = Long.MAX_VALUE;
		for (SabotageType type : SabotageType.values()) {
			if (movesOf(type) <= moves) {
				minimum = Math.min(minimum, costOf(state, type));
			}
		}
		return minimum;
	}

	@Override
	protected CommandList createResult(GameState2 state) {
		CommandList result = new CommandList();
		SabotageAction2 effect = new SabotageAction2();
		effect.setEntity(entity);
		effect.setObjective(objective);
		effect.setSabotage(sabotage);
		result.add(effect);
		effect.apply(state);
		return result;
	}

	@Override
	public int cost() {
		return movesOf(sabotage);
	}

	@Override
	protected void doApply(GameState2 state) {
		Player from = entityOf(state);
		from.setMoney(from.getMoney() - costOf(state, sabotage));
	}

	@Override
	protected boolean checkApply(GameState2 state) {
		return !state.getSetup().isNoExtendedActions() && entityOf(state).getMoney() >= costOf(state, sabotage);
	}

	/** Only one sabotage per target. */
	@Override
	public boolean conflictsWith(GameState2 state, EntityAction2 action) {
		return action instanceof SabotageAction && ((SabotageAction) action).objective == objective;
	}
}
