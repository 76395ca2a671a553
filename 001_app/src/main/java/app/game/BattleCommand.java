package app.game;

/**
 * Effect that adds a fixed amount to every player's money; a negative adjustment subtracts.
 */
public class BattleCommand extends Effect {
	//The adjustment to the player's money
	private long adjustment;

	@Override
	public void apply(GameState2 state) {
		SlotList players = state.getEntityList();
		for(int i = 0; i < players.size(); i++) {
			Player p = (Player)players.get(i);
			p.setMoney(p.getMoney() + adjustment);
		}
	}
	/**
	 * @return the adjustment
	 */
	public long getAdjustment() {
		return adjustment;
	}
	/**
	 * @param adjustment the adjustment to set
	 */
	public void setAdjustment(long adjustment) {
		this.adjustment = adjustment;
	}
}
