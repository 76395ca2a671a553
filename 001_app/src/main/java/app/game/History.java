package app.game;

import java.util.ArrayList;

/**
 * List of account security summaries (GameOptions) as the server sends them.
 */
public class History extends ArrayList {

	/** The summary whose first field (the account id) matches the player's id; null if none. */
	public GameOptions getOptions(Player2 player) {
		for (int i = 0; player != null && i < size(); i++) {
			GameOptions options = (GameOptions) get(i);
			if (options != null && options.getAccountId() == player.getId()) {
				return options;
			}
		}
		return null;
	}
}
