/*
 * Background task that adds the bond player through the game's clan bond control. Any exception is
 * logged as a warning with its message, and the result is null either way.
 */
package app.game;

import java.util.logging.Level;

class BondUpdateTask2 extends BackgroundTask {
	final Player2 bond;
	final AccountChangeListener owner;
	BondUpdateTask2(AccountChangeListener owner, Player2 bond) {
		super();
		this.owner = owner;
		this.bond = bond;
	}
	
	@Override
    public Object compute() {
		try {
			App.getGame().getClanBondControl().addFriend(bond);
			return null;
		} catch (Exception e) {
			FriendsPanel.log.log(Level.WARNING, "Cannot update bond info: " + (e != null ? e.getMessage() : "null"));
			return null;
		}
    }
}
