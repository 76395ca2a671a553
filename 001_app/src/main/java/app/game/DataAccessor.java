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
	public void insert(Player2 account) throws GameException7, IOException {
		store.link(session.getModel(), session.getUserId(), account);
	}

	/** Removes a friend. */
	public void update(Player2 account) throws GameException7, IOException {
		store.unlink(session.getModel(), session.getUserId(), account);
	}

	public boolean isFriend(Player2 account) throws IOException {
		return store.exists(session.getModel(), session.getUserId(), account);
	}

	/** The user's friends. */
	public AccountKey queryRange(long first, long max) throws IOException {
		return store.openRange(session.getModel(), session.getUserId(), first, max);
	}

	/** Blocks an account. */
	public void delete(Player2 account) throws GameException7, IOException {
		store.move(session.getModel(), session.getUserId(), account);
	}

	/** Unblocks an account. */
	public void archive(Player2 account) throws GameException7, IOException {
		store.copy(session.getModel(), session.getUserId(), account);
	}

	public boolean isBlocked(Player2 account) throws IOException {
		return store.delete(session.getModel(), session.getUserId(), account);
	}

	/** The accounts the user blocked. */
	public AccountKey queryRangeReversed(long first, long max) throws IOException {
		return store.openStream(session.getModel(), session.getUserId(), first, max);
	}
}
