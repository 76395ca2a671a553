package app.game;

import java.io.IOException;

/**
 * Remote wall of posts (Status) per game: each call opens a connection, sends the command byte,
 * the session and the arguments, and reads the reply.
 */
public class RemoteServiceProxy implements Clock2 {

	private ContentLoader loader;

	public RemoteServiceProxy(ContentLoader loader) {
		this.loader = loader;
	}

	/** Posts the status; the server answers its turn number, or false and the error text. */
	public void applyChange(Connection context, long gameId, Status change) throws ResourceException, IOException {
		GameConnection c = null;
		try {
			c = loader.load();
			DataWriter out = begin(c, 0, context, gameId);
			PairCodec.write(out, change.getOwner());
			out.writeClock(change.getCreated());
			out.writeString(change.getText());
			out.flush();
			DataReader in = c.getReader();
			if (!in.readBoolean()) {
				throw new ResourceException(in.readString());
			}
			change.setTurn(in.readLong());
		} finally {
			CloseUtil.closeResource(c);
		}
	}

	public CardList fetchRange(Connection context, long gameId, long offset, long limit) throws IOException {
		GameConnection c = null;
		try {
			c = loader.load();
			DataWriter out = begin(c, 1, context, gameId);
			out.writeLong(offset);
			out.writeLong(limit);
			out.flush();
			return ListReader2.readList(c.getReader());
		} finally {
			CloseUtil.closeResource(c);
		}
	}

	public long countItems(Connection context, long gameId, Clock since) throws IOException {
		GameConnection c = null;
		try {
			c = loader.load();
			DataWriter out = begin(c, 2, context, gameId);
			out.writeClock(since);
			out.flush();
			return c.getReader().readLong();
		} finally {
			CloseUtil.closeResource(c);
		}
	}

	private static DataWriter begin(GameConnection c, int command, Connection context, long gameId) throws IOException {
		DataWriter out = c.getWriter();
		out.writeByte((byte) command);
		PayloadCodec.write(out, context);
		out.writeLong(gameId);
		return out;
	}
}
