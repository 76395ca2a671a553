package app.game;

import java.io.IOException;

/**
 * Every operation takes a Connection first. block, unblock, addFriend and removeFriend may also fail with
 * GameException7, while isBlocked and isFriend report their outcome as a boolean.
 */
public interface EntryOperations {
	
	public void block(Connection session, Player2 account, Player2 other)
			throws GameException7, IOException;

	public void unblock(Connection session, Player2 account, Player2 other)
			throws GameException7, IOException;
	
	public boolean isBlocked(Connection session, Player2 account, Player2 other) throws IOException;
	
	public AccountKey openBlocked(Connection session, Player2 account, long pos,
			long size) throws IOException;
	
	public void addFriend(Connection session, Player2 account, Player2 other)
			throws GameException7, IOException;
	
	public void removeFriend(Connection session, Player2 account, Player2 other) throws GameException7, IOException;
	
	public boolean isFriend(Connection session, Player2 account, Player2 other) throws IOException;

	public AccountKey openFriends(Connection session, Player2 account, long pos, long size) throws IOException;
	
}
