/*
 * Client stubs for account relations (blocking and friends) over pooled connections. Each call
 * writes a command byte, the session and the acting account, then either the other account or a
 * paging window. It flushes and reads the reply from the same connection, closing it in finally.
 * block, unblock, addFriend and removeFriend expect a success boolean and, on false, read an error
 * text and throw it as GameException7. The other calls return a plain boolean or a list decoded by
 * ListCodec2.
 */
package app.game;

import java.io.IOException;

public class RemoteAccountService implements EntryOperations {

    /**
     * Each method obtains a fresh connection from this pool and releases it before returning.
     */
    private ContentLoader pool;
    
    public RemoteAccountService(ContentLoader pool) {
        this.pool = pool;
    }

	/**
	 * Command 0 writes the session, the blocking account and the blocked account in that order,
	 * which the server must read the same way.
	 */
	public void block(Connection session, Player2 accountId, Player2 blockedId) throws GameException7, IOException {
		GameConnection connection = null;
        try {
            // obtain connection
            connection = this.pool.obtain();
            DataWriter data = connection.getWriter();

            // action...
            data.writeByte((byte) 0); // block
            
            // parameter...
            PayloadCodec.write(data, session);
            PairCodec.write(data, accountId);
            PairCodec.write(data, blockedId);

            // send
            data.flush();

            // result...
            DataReader2 in = connection.getReader();
            boolean success = in.readBoolean();
            // On failure the server sends an error text, which is thrown as a GameException7.
            if (success) {
            	// ok
            } else {
                String callMessage = in.readString();
                throw new GameException7(callMessage);
            }
        } finally {
            CloseUtil.closeResource(connection);
        }		
	}

	/**
	 * Command 1 has the same layout and failure handling as block: a false flag is followed by a
	 * message string that becomes the GameException7 text.
	 */
	public void unblock(Connection session, Player2 accountId, Player2 blockedId) throws GameException7, IOException {
		GameConnection connection = null;
        try {
            // obtain connection
            connection = this.pool.obtain();
            DataWriter data = connection.getWriter();

            // action...
            data.writeByte((byte) 1); // unblock
            
            // parameter...
            PayloadCodec.write(data, session);
            PairCodec.write(data, accountId);
            PairCodec.write(data, blockedId);

            // send
            data.flush();

            // result...
            DataReader2 in = connection.getReader();
            boolean success = in.readBoolean();
            if (success) {
            	// ok
            } else {
                String callMessage = in.readString();
                throw new GameException7(callMessage);
            }
        } finally {
            CloseUtil.closeResource(connection);
        }		
	}

	/**
	 * Command 2 gets a bare boolean reply with no success flag, so this call has no GameException7
	 * path and failures reach the caller as IOException.
	 */
	public boolean isBlocked(Connection session, Player2 accountId, Player2 blockedId) throws IOException {
		GameConnection connection = null;
        try {
            // obtain connection
            connection = this.pool.obtain();
            DataWriter data = connection.getWriter();

            // action...
            data.writeByte((byte) 2); // is blocked
            
            // parameter...
            PayloadCodec.write(data, session);
            PairCodec.write(data, accountId);
            PairCodec.write(data, blockedId);

            // send
            data.flush();

            // result...
            DataReader2 in = connection.getReader();
            return in.readBoolean();
        } finally {
            CloseUtil.closeResource(connection);
        }
	}

	/**
	 * Command 3 is a paged listing: firstResult and maxResult go out as longs after the account,
	 * and ListCodec2.readList decodes the reply into an AccountKey.
	 */
	public AccountKey openBlocked(Connection session, Player2 accountId, long firstResult, long maxResult) throws IOException {
		GameConnection connection = null;
        try {
            // obtain connection
            connection = this.pool.obtain();
            DataWriter data = connection.getWriter();

            // action...
            data.writeByte((byte) 3); // list blocked
            
            // parameter...
            PayloadCodec.write(data, session);
            PairCodec.write(data, accountId);
            data.writeLong(firstResult);
            data.writeLong(maxResult);

            // send
            data.flush();

            // result...
            DataReader2 in = connection.getReader();
            return ListCodec2.readList(in);
        } finally {
            CloseUtil.closeResource(connection);
        }
	}
	
	/**
	 * Command 7 mirrors block: it sends the session, the account and the friend, and a false flag
	 * is followed by the error text, thrown as GameException7.
	 */
	public void addFriend(Connection session, Player2 accountId, Player2 friendId) throws GameException7, IOException {
		GameConnection connection = null;
        try {
            // obtain connection
            connection = this.pool.obtain();
            DataWriter data = connection.getWriter();

            // action...
            data.writeByte((byte) 7); // add friend
            
            // parameter...
            PayloadCodec.write(data, session);
            PairCodec.write(data, accountId);
            PairCodec.write(data, friendId);

            // send
            data.flush();

            // result...
            DataReader2 in = connection.getReader();
            boolean success = in.readBoolean();
            if (success) {
            	// ok
            } else {
                String callMessage = in.readString();
                throw new GameException7(callMessage);
            }
        } finally {
            CloseUtil.closeResource(connection);
        }		
	}
	
	/**
	 * Command 8 reverses addFriend with the same parameter order and the same failure path.
	 */
	public void removeFriend(Connection session, Player2 accountId, Player2 friendId) throws GameException7, IOException {
		GameConnection connection = null;
        try {
            // obtain connection
            connection = this.pool.obtain();
            DataWriter data = connection.getWriter();

            // action...
            data.writeByte((byte) 8); // remove friend
            
            // parameter...
            PayloadCodec.write(data, session);
            PairCodec.write(data, accountId);
            PairCodec.write(data, friendId);

            // send
            data.flush();

            // result...
            DataReader2 in = connection.getReader();
            boolean success = in.readBoolean();
            if (success) {
            	// ok
            } else {
                String callMessage = in.readString();
                throw new GameException7(callMessage);
            }
        } finally {
            CloseUtil.closeResource(connection);
        }		
	}
	
	/**
	 * Command 9 gets a plain boolean reply, like isBlocked, with no success flag or error text.
	 */
	public boolean isFriend(Connection session, Player2 accountId, Player2 friendId) throws IOException {
		GameConnection connection = null;
        try {
            // obtain connection
            connection = this.pool.obtain();
            DataWriter data = connection.getWriter();

            // action...
            data.writeByte((byte) 9); // is friend
            
            // parameter...
            PayloadCodec.write(data, session);
            PairCodec.write(data, accountId);
            PairCodec.write(data, friendId);

            // send
            data.flush();

            // result...
            DataReader2 in = connection.getReader();
            return in.readBoolean();
        } finally {
            CloseUtil.closeResource(connection);
        }
	}
	
	/**
	 * Command 10 is a paged friend list that uses the same window encoding and ListCodec2 decoding
	 * as openBlocked.
	 */
	public AccountKey openFriends(Connection session, Player2 accountId, long firstResult, long maxResult) throws IOException {
		GameConnection connection = null;
        try {
            // obtain connection
            connection = this.pool.obtain();
            DataWriter data = connection.getWriter();

            // action...
            data.writeByte((byte) 10); // list friends
            
            // parameter...
            PayloadCodec.write(data, session);
            PairCodec.write(data, accountId);
            data.writeLong(firstResult);
            data.writeLong(maxResult);

            // send
            data.flush();

            // result...
            DataReader2 in = connection.getReader();
            return ListCodec2.readList(in);
        } finally {
            CloseUtil.closeResource(connection);
        }
	}
}
