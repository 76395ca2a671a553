/*
 * Moves military units of one province into its population, capped at what the province holds. The
 * province is stored as an index into the state's province list and is looked up when the action
 * is applied; getAmount always reports 1.
 */
package app.game;

public class MilitaryTransferAction extends EntityAction {
	private int province;
	private int military;

	public void setProvince(int province) {
		this.province = province;
	}

	public int getMilitary() {
		return military;
	}

	public void setMilitary(int military) {
		this.military = military;
	}

	public Nation findProvince(GameState2 state) {
		return (Nation)state.getProvinceList().get(province);
	}

	@Override
	protected int getAmount() {
		return 1;
	}

	@Override
	protected void doApply(GameState2 state) {
		// Example: with 3 military and a request of 5, moved becomes 3, so military drops to 0 and
		// population rises by 3.
		Nation p = findProvince(state);
		// Never disband more military than the province holds
		int moved = getMilitary();
		if(getMilitary() > p.getMilitary()) {
			moved = p.getMilitary();
		}
		p.setMilitary(p.getMilitary() - moved);
		p.setPopulation(p.getPopulation() + moved);
	}
}
