/*
 * Every public method opens a fresh GameConnection from the loader, writes a command number from 0
 * to 6 and the session through begin, adds its arguments, flushes, then reads the reply and closes
 * the connection in a finally block. The four change methods share change(), which reads only the
 * success flag. countMessages and the two list loads read their result directly and never call
 * check.
 */
package app.game;

import java.io.IOException;

/**
 * Mail client: each call opens a connection, sends the command byte, the session and the
 * arguments, and reads the reply. Changes answer a success flag, followed by the error text on
 * failure (thrown as GameException).
 */
public class GameCommandClient implements RecordStore {

	private ContentLoader loader;

	public GameCommandClient(ContentLoader loader) {
		this.loader = loader;
	}

	private static DataWriter begin(GameConnection c, int command, Connection con) throws IOException {
		DataWriter out = c.getWriter();
		out.writeByte((byte) command);
		PayloadCodec.write(out, con);
		return out;
	}

	private static void check(GameConnection c) throws GameException, IOException {
		DataReader in = c.getReader();
		if (!in.readBoolean()) {
			throw new GameException(in.readString());
		}
	}

	public void createMessage(Connection con, Proposal message) throws GameException, IOException {
		change(0, con, null, message, null);
	}

	public void createMessages(Connection con, UniqueCollectionList messages) throws GameException, IOException {
		change(1, con, null, null, messages);
	}

	public void saveMessage(Connection con, Proposal message) throws GameException, IOException {
		change(2, con, null, message, null);
	}

	public void deleteMessage(Connection con, Player2 account, Proposal message) throws GameException, IOException {
		change(3, con, account, message, null);
	}

	/**
	 * The null arguments choose what is sent: each public change method fills only the fields its
	 * command needs.
	 */
	private void change(int command, Connection con, Player2 account, Proposal message, UniqueCollectionList messages) throws GameException, IOException {
		GameConnection c = null;
		try {
			c = loader.load();
			DataWriter out = begin(c, command, con);
			// Only deleteMessage passes an account, so only it writes the owner ahead of the
			// payload.
			if (account != null) PairCodec.write(out, account);
			// A list takes precedence: createMessages passes the list with a null message, and the
			// other changes pass a null list so the single message is written.
			if (messages != null) ListSerializer.write(out, messages);
			else StateCodec2.write(out, message);
			out.flush();
			check(c);
		} finally {
			// Runs even when load, the write or check throws; c is still null here if load()
			// itself threw.
			CloseUtil.closeResource(c);
		}
	}

	public long countMessages(Connection con, Player2 account) throws GameException, IOException {
		GameConnection c = null;
		try {
			c = loader.load();
			DataWriter out = begin(c, 4, con);
			PairCodec.write(out, account);
			out.flush();
			// The count is read straight away, without the success flag that check expects after a
			// change.
			return c.getReader().readLong();
		} finally {
			CloseUtil.closeResource(c);
		}
	}

	public UniqueCollectionList loadMessages(Connection con, Player2 account, long offset, long limit) throws GameException, IOException {
		return load(5, con, account, offset, limit);
	}

	public UniqueCollectionList loadSentMessages(Connection con, Player2 account, long offset, long limit) throws GameException, IOException {
		return load(6, con, account, offset, limit);
	}

	/**
	 * Shared by loadMessages (command 5) and loadSentMessages (command 6), which differ only in
	 * the command byte.
	 */
	private UniqueCollectionList load(int command, Connection con, Player2 account, long offset, long limit) throws IOException {
		GameConnection c = null;
		try {
			c = loader.load();
			DataWriter out = begin(c, command, con);
			PairCodec.write(out, account);
			// The paging window is sent as two raw longs after the account, offset first, with no
			// range check on this side.
			out.writeLong(offset);
			out.writeLong(limit);
			out.flush();
			return ListSerializer.read(c.getReader());
		} finally {
			CloseUtil.closeResource(c);
		}
	}
}
