package app.game;

/**
 * Issues orders for the local player and applies them to the local copy of
 * the game state.
 */
public class ActionExecutor {

	/**
	 * The order registry.
	 */
	private ItemList<EntityAction2> orders = new ItemList<EntityAction2>();

	/**
	 * The game state.
	 */
	private GameState2 state;

	/**
	 * The local player.
	 */
	private Player player;

	/**
	 * The request id count.
	 */
	private int count = 1;

	/**
	 * Creates a new action executor for the local player.
	 *
	 * @param state the game state.
	 * @param player the local player.
	 */
	public ActionExecutor(GameState2 state, Player player) {
		this.state = state;
		this.player = player;
	}

	/**
	 * Returns the game state.
	 *
	 * @return the game state.
	 */
	public GameState2 getState() {
		return state;
	}

	/**
	 * Returns the local player.
	 *
	 * @return the local player.
	 */
	public Player getPlayer() {
		return player;
	}

	/**
	 * Performs a transfer of troops from one province to another.
	 *
	 * @param from the origin province.
	 * @param to the destination province.
	 * @param military the number of troops moved.
	 * @param ruler whether the ruler moves along.
	 * @return true if the order was successfully issued.
	 */
	public boolean transfer(Nation from, Nation to, int military, boolean ruler) {
		// The factory takes ruler before military, the reverse of this method's parameters. The
		// current count becomes the order's id.
		return addOrder(
			TransferFactory.create(state, player, count, from, to, ruler, military)
		);
	}

	/**
	 * Builds the given building in the given province.
	 *
	 * @param province the province.
	 * @param b the building to build.
	 * @return true if the order was successfully issued.
	 */
	public boolean build(Nation province, BuildingKind b) {
		return addOrder(
			BuildingCommand.create(state, player, count, province, b)
		);
	}

	/**
	 * Recruits an army in the given province.
	 *
	 * @param province the province.
	 * @param amount the amount of troops to recruit.
	 * @return true if the order was successfully issued.
	 */
	public boolean recruit(Nation province, int amount) {
		return addOrder(
			RecruitFactory.create(state, player, count, province, amount)
		);
	}

	/**
	 * Moves an army into the given province.
	 *
	 * @param province the province.
	 * @param amount the amount of troops to move.
	 * @return true if the order was successfully issued.
	 */
	public boolean moveArmy(Nation province, int amount) {
		return addOrder(
			MoveArmyAction.create(state, player, count, province, amount)
		);
	}

	/**
	 * Changes the diplomatic status with another player.
	 *
	 * @param other the other player.
	 * @param change the change that will be applied.
	 * @return true if the order was successfully issued.
	 */
	public boolean diplomacy(Player other, RequestType change) {
		return addOrder(
			DiplomacyAction.create(state, player, count, other, change)
		);
	}

	/**
	 * Performs an inquiry.
	 *
	 * @param action the inquiry action to perform.
	 * @param reveal the reveal flag.
	 * @return true if the order was successfully issued.
	 */
	public boolean inquire(DiplomaticMessage action, boolean reveal) {
		return addOrder(
			InquiryCommand.create(state, player, count, action, reveal)
		);
	}

	/**
	 * Sends a message to another player.
	 *
	 * @param recipient the recipient player.
	 * @param message the message to send.
	 * @return true if the order was successfully issued.
	 */
	public boolean message(Player recipient, String message) {
		return addOrder(
			NameFactory.create(state, player, count, recipient, message)
		);
	}

	/**
	 * Adds the given order to the order registry for the local player and applies
	 * it to the local copy of the game state.
	 *
	 * @param order the order.
	 * @return true if a conflicting order exists or the order was added, false otherwise.
	 */
	private boolean addOrder(EntityAction2 order) {
		// check for conflicts
		for (int i=0; i<orders.size(); i++) {
			// The first conflict ends the check. The new order is neither added nor applied, yet
			// the result is the same true as for success.
			if (orders.get(i).conflictsWith(state, order)) {
				return true;
			}
		}

		// check if order can be performed
		if (order.canApply(state)) {
			// apply order
			count++;
			// The count was already incremented, so the next order gets a fresh id. The first
			// applied order uses id 1 and the next uses 2. Rejected or conflicting orders never
			// use up an id.
			orders.add(order);
			// Applies to the local copy only, after the order is recorded.
			order.apply(state);
			return true;
		}

		// order has not been applied and no conflict was found
		return false;
	}

	/**
	 * Returns the internal order list.
	 *
	 * @return the internal order list.
	 */
	ItemList<EntityAction2> getOrders() {
		// This is the live list, not a copy; changes made through it affect later conflict checks.
		return orders;
	}

}
