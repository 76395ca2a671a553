package app.game;

import java.util.ArrayList;

/** The players (slots) of a game. */
public class SlotList extends ArrayList<Player> {

	/** The player played by the given account, or null. */
	public Player findByPlayer(Player2 account) {
		for (Player p : this) {
			if (p.getAccount() != null && p.getAccount().equals(account)) return p;
		}
		return null;
	}

	/** The accounts of the players that have one. */
	public AccountKey getAccounts() {
		AccountKey keys = new AccountKey();
		for (Player p : this) {
			if (p.getAccount() != null && !keys.contains(p.getAccount())) keys.add(p.getAccount());
		}
		return keys;
	}

	public AccountKey getPlayerIds() {
		return getAccounts();
	}

	public AccountKey getAccountKey() {
		return getAccounts();
	}

	/** True when every player has an account, i.e. no slot is open. */
	public boolean isFull() {
		for (Player p : this) {
			if (p.getAccount() == null) return false;
		}
		return true;
	}
}
