/*
 * Buys a province for the acting player: if it has no owner and the player can afford the market
 * price from its population, economy and military, ownership passes and the price is deducted.
 * Either way a notice with the outcome is added to the player's notice list.
 */
package app.game;

public class PurchaseProvinceAction extends EntityAction {

	private int province;

	public void setProvince(int province) {
		this.province = province;
	}

	public Nation getProvinceState(GameState2 gameState) {
		return gameState.getProvinceList().get(province);
	}

	@Override
	protected int getAmount() {
		return 25;
	}

	@Override
	protected void doApply(GameState2 gameState) {
		Costs costs = gameState.getMarket();
		Nation state = getProvinceState(gameState);
		Player player = getEntity(gameState);

		// check conditions
		long price = costs.provincePrice(state.getPopulation(), state.getEconomy(), state.getMilitary());
		String text;
		if ((state.getOwner() == null) && (player.getMoney() >= price)) {
			state.setOwner(player);
			player.setMoney(player.getMoney() - price);

			text = Messages.lookup("text.PurchaseProvinceSuccess[i18n]: You have successfully purchased province {0} for {1} gold.", state.getName(), price);
			
		} else {
			text = Messages.lookup("text.PurchaseProvinceFailure[i18n]: You have failed to purchase province {0}. The province is not neutral anymore.", state.getName());
		}

		// send as a notice...
		Message notice = new Message();
		notice.setOwner(player);
		notice.setAlly(player);
		notice.setText(text);
		// The notice is tagged with the previous turn number, so turn 7 gives level 6.
		notice.setLevel(gameState.getTurn() - 1);
		player.getNoticeList().add(notice);
	}
}
