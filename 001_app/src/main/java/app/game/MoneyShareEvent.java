package app.game;

public class MoneyShareEvent extends EntityAction {

	// event data
	private int province;
	private long money;

	
	public void setProvince(int province) {
		this.province = province;
	}

	public long getMoney() {
		return money;
	}

	public void setMoney(long money) {
		this.money = money;
	}

	public Nation findProvince(GameState2 state) {
		return (Nation) state.getProvinceList().get(this.province);
	}
	
	@Override
	protected int getAmount() {
		return 10;
	}

	@Override
	protected void doApply(GameState2 state) {
		Nation province = this.findProvince(state);
		Costs costs = state.getMarket();

		Player player = getEntity(state);
		long money = this.getMoney();

		// how many people were helped?
		int people = 0;
		
		// who gets the money?
		OverlappingList nl = state.regionNeighbors(player, province, 3);
		if (nl.size() > 0) {
			// divide up the money amongst all
			money /= nl.size();

			// morale helps with efficiency
			int morale = player.getMorale();

			for (int i = 0; i < nl.size(); i++) {
				// how many people live there?
				int population = ((Nation) nl.get(i)).getPopulation();
				
				// how many people are helped there?
				int help = (costs.cappedHalf(money, population) * morale) / 80;
				
				// remove the people
				((Nation) nl.get(i)).setPopulation(population - help);
				
				// remember people for military
				people += help;
			}
		}
		
		// increase the military in that province
		province.setMilitary(province.getMilitary() + people);
		
		// decrease the money at the player
		player.setMoney(player.getMoney() - this.getMoney()); 
	}

}
