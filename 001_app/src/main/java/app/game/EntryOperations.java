package app.game;

import java.io.IOException;

/**
 * Every operation takes a Connection first. move, copy, link and unlink may also fail with
 * GameException7, while delete and exists report their outcome as a boolean.
 */
public interface EntryOperations {
	
	public void move(Connection perm, Player2 srcLog, Player2 dstDir)
			throws GameException7, IOException;

	public void copy(Connection perm, Player2 srcLog, Player2 dstDir)
			throws GameException7, IOException;
	
	public boolean delete(Connection perm, Player2 dir, Player2 log) throws IOException;
	
	public AccountKey openStream(Connection perm, Player2 log, long pos,
			long size) throws IOException;
	
	public void link(Connection perm, Player2 srcLog, Player2 dstDir)
			throws GameException7, IOException;
	
	public void unlink(Connection perm, Player2 srcLog, Player2 dstDir) throws GameException7, IOException;
	
	public boolean exists(Connection perm, Player2 dir, Player2 log) throws IOException;

	public AccountKey openRange(Connection accountId, Player2 log, long pos, long size) throws IOException;
	
}
