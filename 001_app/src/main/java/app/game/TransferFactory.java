package app.game;

/**
 * Order to move troops (and the ruler, if asked) from one province into another: a move between
 * own provinces, an attack otherwise. Its result is a CombatAction, followed by a MergeArmyAction
 * when the attack takes the province of the defender's ruler.
 */
public class TransferFactory extends EntityAction2 {

	private int source;
	private int target;
	private boolean ruler;
	private int military;

	public static TransferFactory create(GameState2 state, Player entity, int sequence, Nation source, Nation target, boolean ruler, int military) {
		TransferFactory result = new TransferFactory();
		result.entity = state.getEntityList().indexOf(entity);
		result.sequence = sequence;
		result.source = state.getProvinceList().indexOf(source);
		result.target = state.getProvinceList().indexOf(target);
		result.ruler = ruler;
		result.military = military;
		return result;
	}

	/** The place of the order among the orders of its turn. */
	public int getOrder() {
		return sequence;
	}

	public int getSource() {
		return source;
	}

	public int getTarget() {
		return target;
	}

	public boolean isRuler() {
		return ruler;
	}

	public int getMilitary() {
		return military;
	}

	public Nation getSource(GameState2 state) {
		return (Nation) state.getProvinceList().get(source);
	}

	public Nation getTarget(GameState2 state) {
		return (Nation) state.getProvinceList().get(target);
	}

	@Override
	protected CommandList createResult(GameState2 state) {
		CommandList result = new CommandList();
		Player defender = getTarget(state).getOwner();
		boolean capital = getTarget(state).isCapital();
		CombatAction combat = new CombatAction();
		combat.setEntity(entity);
		combat.setSource(source);
		combat.setTarget(target);
		combat.setRuler(ruler);
		combat.setMilitary(military);
		result.add(combat);
		combat.apply(state);
		// the ruler's province fell: the ruler is killed and the whole empire goes to the conqueror
		if (capital && getTarget(state).getOwner() != defender) {
			MergeArmyAction merge = new MergeArmyAction();
			merge.setEntity(state.getEntityList().indexOf(defender));
			merge.setActor(entity);
			merge.setReAssigned(state.provincesOf(defender).size());
			result.add(merge);
			merge.apply(state);
		}
		return result;
	}

	@Override
	public int cost() {
		return 10;
	}

	/**
	 * Takes the troops out of the source and charges the transport over water; a move between own
	 * provinces also adds them (and the ruler) to the target.
	 */
	@Override
	protected void doApply(GameState2 state) {
		move(state, military);
	}

	private void move(GameState2 state, int amount) {
		Nation from = getSource(state);
		Nation to = getTarget(state);
		Player owner = from.getOwner();
		from.setMilitary(from.getMilitary() - amount);
		if (!from.getNeighbors().contains(to)) {
			owner.setMoney(owner.getMoney() - state.getMarket().shippingCost(amount));
		}
		if (to.getOwner() == owner) {
			to.setMilitary(to.getMilitary() + amount);
			if (ruler && from.isCapital()) {
				owner.setRulerPosition(to);
			}
		}
	}

	@Override
	protected boolean checkApply(GameState2 state) {
		Nation from = getSource(state);
		Nation to = getTarget(state);
		Player player = entityOf(state);
		return from != to && from.getOwner() == player && military > 0 && military <= from.getMilitary()
				&& (to.getOwner() == player || player.getDiplomacy().getRelation(to.getOwner()).isAttackable());
	}

	/** A second transfer on the same way is merged into this one while the source still holds its troops. */
	@Override
	public boolean conflictsWith(GameState2 state, EntityAction2 action) {
		if (action instanceof TransferFactory) {
			TransferFactory other = (TransferFactory) action;
			Nation from = getSource(state);
			if (source == other.source && target == other.target && from.getMilitary() >= other.military) {
				move(state, other.military);
				military += other.military;
				return true;
			}
		}
		return false;
	}
}
