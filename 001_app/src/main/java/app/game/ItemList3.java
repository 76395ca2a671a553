/*
 * Untyped list of Slot entries that skips null slots and slots without a player. It finds the
 * first slot held by a given player and collects the distinct players in slot order.
 */
package app.game;

import java.util.ArrayList;

public class ItemList3 extends ArrayList {

	public Slot findByPlayer(Player2 player) {
		for (int i = 0; i < size(); i++) {
			if (get(i) != null) {
				if (((Slot) get(i)).getState() != null && ((Slot) get(i)).getState().equals(player)) {
					return (Slot) get(i);
				}
			}
		}
		return null;
	}

	public AccountKey getPlayers() {
		AccountKey result = new AccountKey();
		for (int i = 0; i < size(); i++) {
			if (get(i) != null) {
				Player2 player = ((Slot) get(i)).getState();
				if (player != null) {
					if (!result.contains(player)) {
						result.add(player);
					}
				}
			}
		}
		return result;
	}
	
}
