/*
 * Implements the game-list commands over a request/response connection. Each method opens a new
 * GameConnection from the loader, writes a one-byte request code and its arguments, closes the
 * writer, then reads a success flag. A false flag turns the string that follows into a
 * DataException2. The connection is passed to closeResource in finally on every path, including
 * when loading, writing or reading throws.
 */
package app.game;

import java.io.IOException;

/**
 * Sends service requests, receives the response and throws it as an exception
 * if the operation failed.
 *
 */
public class NetworkRequestSender extends AbstractRemoteService implements RemoteCommands {

	/**
	 * The same loader that is passed to the superclass, kept here to open one connection per
	 * request.
	 */
	private ContentLoader connector;

	public NetworkRequestSender(ContentLoader connector, Storable storable) {
		super(connector, storable);
		this.connector = connector;
	}

	/** {@inheritDoc} */
	public void createGame(Connection ctx, String name, String password, Player2 owner
			, Object state) throws DataException2, IOException {
		// Starts as null so the finally block has a value to pass even when load throws.
		GameConnection pair = null;
		try {
			pair = connector.load();

			DataWriter writer = pair.getWriter();
			// request code: base 16 plus the operation index
			writer.writeByte((byte) (16 + 0));
			PayloadCodec.write(writer, ctx);
			writer.writeString(name);
			writer.writeString(password);
			PairCodec.write(writer, owner);
			// createGame writes its extra state with writeValue, while joinGame writes its data
			// with handle on the same clan object.
			getRoot().getClan().writeValue(writer, state);
			// The whole request is written and the writer closed before any reply is read.
			writer.close();

			DataReader2 reader = pair.getReader();
			// The reply starts with a success flag. When it is false, a message string follows and
			// is thrown as a DataException2.
			if (!reader.readBoolean()) {
				// A failure reply becomes the exception, and finally still closes the connection.
				throw new DataException2(reader.readString());
			}
		} finally {
			CloseUtil.closeResource(pair);
		}
	}

	/** {@inheritDoc} */
	public void deleteGame(Connection ctx, EntryRecord game)
			throws DataException2, IOException {
		GameConnection pair = null;
		try {
			pair = connector.load();

			DataWriter writer = pair.getWriter();
			// Request codes run 16, 17, 18 and 19 for create, delete, join and leave, so the
			// server can tell the operations apart.
			writer.writeByte((byte) (16 + 1));
			PayloadCodec.write(writer, ctx);
			EntryRecordCodec.write(writer, game);
			writer.close();

			DataReader2 reader = pair.getReader();
			if (!reader.readBoolean()) {
				throw new DataException2(reader.readString());
			}
		} finally {
			CloseUtil.closeResource(pair);
		}
	}

	/** {@inheritDoc} */
	public void joinGame(Connection ctx, EntryRecord game, String password
			, Player2 player, Object data) throws DataException2, IOException {
		GameConnection pair = null;
		try {
			pair = connector.load();

			DataWriter writer = pair.getWriter();
			writer.writeByte((byte) (16 + 2));
			PayloadCodec.write(writer, ctx);
			EntryRecordCodec.write(writer, game);
			writer.writeString(password);
			PairCodec.write(writer, player);
			getRoot().getClan().handle(writer, data);
			writer.close();

			DataReader2 reader = pair.getReader();
			if (!reader.readBoolean()) {
				throw new DataException2(reader.readString());
			}
		} finally {
			CloseUtil.closeResource(pair);
		}
	}

	/** {@inheritDoc} */
	public void leaveGame(Connection ctx, EntryRecord game, Player2 player)
			throws DataException2, IOException {
		GameConnection pair = null;
		try {
			pair = connector.load();

			DataWriter writer = pair.getWriter();
			writer.writeByte((byte) (16 + 3));
			PayloadCodec.write(writer, ctx);
			EntryRecordCodec.write(writer, game);
			PairCodec.write(writer, player);
			writer.close();

			DataReader2 reader = pair.getReader();
			if (!reader.readBoolean()) {
				throw new DataException2(reader.readString());
			}
		} finally {
			CloseUtil.closeResource(pair);
		}
	}
}
