/*
 * Sorts game actions into execution order in three tiers: a fixed set of immediate kinds (tax
 * policy, recruit, attack order, building command, diplomacy and so on) come first, then
 * movement-like kinds (army moves, construction, sabotage, espionage), then TransferFactory
 * actions. Within the first two tiers all actions tie, so a stable sort keeps their input order.
 * Transfers are ordered by getOrder, then by the acting player's priority, military total, money
 * and list position, reading model, priorities and actions for those tie-breaks. compare only
 * casts to Action and delegates to compareActions.
 */
package app.game;

import java.util.Comparator;
import java.util.List;
import java.util.logging.Level;

/**
 * Comparator to sort the actions in order of execution.
 */
class ActionOrderComparator implements Comparator {
	/**
	 * Supplies the player behind each transfer and that player's military total.
	 */
	final GameState2 model;
	/**
	 * Integer priorities, read at the index the player has in actions; both lists must line up by
	 * position.
	 */
	final List priorities;
	final SlotList actions;

	ActionOrderComparator(GameState2 model, List priorities, SlotList actions) {
		this.model = model;
		this.priorities = priorities;
		this.actions = actions;
	}

	/**
	 * Returns a negative value when x runs before y; each tier check below only decides when the
	 * earlier checks did not.
	 */
	public int compareActions(Action x, Action y) {
		// first the actions without order, then the army actions, then the transfer actions in their order

		if ((x instanceof TaxPolicyAction || x instanceof RecruitFactory || x instanceof AttackOrder || x instanceof BuildingCommand
				|| x instanceof DiplomacyAction || x instanceof CancelRelationAction || x instanceof InquiryCommand || x instanceof GoldFactory || x instanceof NameFactory
				|| x instanceof ProvinceAction || x instanceof TradeRequestAction)
			&& !(y instanceof TaxPolicyAction || y instanceof RecruitFactory || y instanceof AttackOrder || y instanceof BuildingCommand
				|| y instanceof DiplomacyAction || y instanceof CancelRelationAction || y instanceof InquiryCommand || y instanceof GoldFactory || y instanceof NameFactory
				|| y instanceof ProvinceAction || y instanceof TradeRequestAction)) {

			// x => no order
			return -1;
		}

		// Mirror of the check above, so swapping x and y flips the sign and the comparison stays
		// antisymmetric.
		if ((y instanceof TaxPolicyAction || y instanceof RecruitFactory || y instanceof AttackOrder || y instanceof BuildingCommand
				|| y instanceof DiplomacyAction || y instanceof CancelRelationAction || y instanceof InquiryCommand || y instanceof GoldFactory || y instanceof NameFactory
				|| y instanceof ProvinceAction || y instanceof TradeRequestAction)
			&& !(x instanceof TaxPolicyAction || x instanceof RecruitFactory || x instanceof AttackOrder || x instanceof BuildingCommand
				|| x instanceof DiplomacyAction || x instanceof CancelRelationAction || x instanceof InquiryCommand || x instanceof GoldFactory || x instanceof NameFactory
				|| x instanceof ProvinceAction || x instanceof TradeRequestAction)) {

			// y => no order
			return 1;
		}

		if ((x instanceof TaxPolicyAction || x instanceof RecruitFactory || x instanceof AttackOrder || x instanceof BuildingCommand
				|| x instanceof DiplomacyAction || x instanceof CancelRelationAction || x instanceof InquiryCommand || x instanceof GoldFactory || x instanceof NameFactory
				|| x instanceof ProvinceAction || x instanceof TradeRequestAction)
			&& (y instanceof TaxPolicyAction || y instanceof RecruitFactory || y instanceof AttackOrder || y instanceof BuildingCommand
				|| y instanceof DiplomacyAction || y instanceof CancelRelationAction || y instanceof InquiryCommand || y instanceof GoldFactory || y instanceof NameFactory
				|| y instanceof ProvinceAction || y instanceof TradeRequestAction)) {

			// both same rank
			return 0;
		}

		// Reached only when neither action is in the immediate tier.
		if (!(x instanceof MoveArmyAction || x instanceof ConstructBuildingAction || x instanceof SabotageAction || x instanceof EspionageAction) && (y instanceof MoveArmyAction
			|| y instanceof ConstructBuildingAction || y instanceof SabotageAction || y instanceof EspionageAction)) {

			// y => army action
			return 1;
		}

		if ((x instanceof MoveArmyAction || x instanceof ConstructBuildingAction || x instanceof SabotageAction || x instanceof EspionageAction) && !(y instanceof MoveArmyAction
			|| y instanceof ConstructBuildingAction || y instanceof SabotageAction || y instanceof EspionageAction)) {

			// x => army action
			return -1;
		}

		if ((x instanceof MoveArmyAction || x instanceof ConstructBuildingAction || x instanceof SabotageAction || x instanceof EspionageAction) && (y instanceof MoveArmyAction
			|| y instanceof ConstructBuildingAction || y instanceof SabotageAction || y instanceof EspionageAction)) {

			// both same rank
			return 0;
		}

		// From here on, neither action is in the first two tiers.
		if (x instanceof TransferFactory && y instanceof TransferFactory) {
			TransferFactory transferX = (TransferFactory) x;
			TransferFactory transferY = (TransferFactory) y;

			// check if orders are correct
			int a = transferX.getOrder();
			int b = transferY.getOrder();
			// Lower order runs first, e.g. order 1 before order 3.
			if (a < b) {
				return -1;

			} else if (a > b) {
				return 1;

			} else {
				// the same, next: ordering/priority
				Player entityX = transferX.entityOf(model);
				Player entityY = transferY.entityOf(model);
				// Equal orders fall back to priority: with priorities 5 and 3, x returns -1 and
				// runs first.
				int priorityX = (Integer) priorities.get(actions.indexOf(entityX));
				int priorityY = (Integer) priorities.get(actions.indexOf(entityY));
				if (priorityX == priorityY) {
					// the next criteria is the size/strength of the entity
					long xSize = model.sumMilitary(entityX);
					// The sumMilitary totals decide next, e.g. 400 against 250 puts x first.
					long ySize = model.sumMilitary(entityY);
					if (xSize == ySize) {
						// the next criteria is money there!
						long xMoney = entityX.getMoney();
						long yMoney = entityY.getMoney();
						// The last tie-break is position in actions, lower index first, so two
						// transfers of the same player return 0.
						if (xMoney == yMoney) {
							// the next criteria is the position of the entities in the list
							return Integer.compare(actions.indexOf(entityX), actions.indexOf(entityY));

						} else {
							// more money first
							return xMoney > yMoney ? -1 : 1;
						}

					} else {
						// bigger size first
						return xSize > ySize ? -1 : 1;
					}

				} else {
					// highest prio first (order)!
					return priorityX > priorityY ? -1 : 1;
				}
			}

		} else if (x instanceof TransferFactory) {
			// x > y!
			return 1;

		} else if (y instanceof TransferFactory) {
			// y > x!
			return -1;

		} else {
			// there is now more
			GameRules.log.log(Level.SEVERE, "Actions cannot be ordered: " + x);
			// Returning zero here makes such actions tie with each other; the log entry names only
			// x.
			return 0;
		}
	}

	@Override
	public int compare(Object x, Object y) {
		// Because of the cast, any non-Action element fails with ClassCastException.
		return compareActions((Action) x, (Action) y);
	}

}
