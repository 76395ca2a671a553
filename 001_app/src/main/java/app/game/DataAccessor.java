/*
 * Ties the friend and block operations to the current session: each method reads the session's
 * model and user id at call time and hands them, with the account or page bounds, to the entry
 * store. The ids are not cached, so whatever the session reports at the moment of a call is what
 * the store receives.
 */
package app.game;

import java.io.IOException;

/**
 * The logged-in user's bonds: friends (commands 7-10) and blocked accounts (commands 0-3).
 */
public class DataAccessor {

	private EntryOperations store;
	private ServerSession session;

	public DataAccessor(EntryOperations store, ServerSession session) {
		this.store = store;
		this.session = session;
	}

	/** Adds a friend. */
	public void addFriend(Player2 account) throws GameException7, IOException {
		store.addFriend(session.getModel(), session.getUserId(), account);
	}

	/** Removes a friend. */
	public void removeFriend(Player2 account) throws GameException7, IOException {
		store.removeFriend(session.getModel(), session.getUserId(), account);
	}

	/**
	 * Asks the store again on every call; no answer is kept here.
	 */
	public boolean isFriend(Player2 account) throws IOException {
		return store.isFriend(session.getModel(), session.getUserId(), account);
	}

	/** The user's friends. */
	public AccountKey listFriends(long first, long max) throws IOException {
		return store.openFriends(session.getModel(), session.getUserId(), first, max);
	}

	/** Blocks an account. */
	public void block(Player2 account) throws GameException7, IOException {
		store.block(session.getModel(), session.getUserId(), account);
	}

	/** Unblocks an account. */
	public void unblock(Player2 account) throws GameException7, IOException {
		store.unblock(session.getModel(), session.getUserId(), account);
	}

	public boolean isBlocked(Player2 account) throws IOException {
		return store.isBlocked(session.getModel(), session.getUserId(), account);
	}

	/** The accounts the user blocked. */
	public AccountKey listBlocked(long first, long max) throws IOException {
		// Like listFriends, the result is the AccountKey the store returns.
		return store.openBlocked(session.getModel(), session.getUserId(), first, max);
	}
}
