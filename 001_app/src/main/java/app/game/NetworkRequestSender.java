package app.game;

import java.io.IOException;

/**
 * Sends service requests, receives the response and throws it as an exception
 * if the operation failed.
 *
 */
public class NetworkRequestSender extends AbstractRemoteService implements RemoteCommands {

	/**
	 * Each operation loads its own connection and closes it in finally, including when the reply
	 * reports failure.
	 */
	private ContentLoader connector;

	public NetworkRequestSender(ContentLoader connector, Storable storable) {
		super(connector, storable);
		this.connector = connector;
	}

	/** {@inheritDoc} */
	public void send(Connection ctx, String sender, String recipent, Player2 subdomain
			, Object data) throws DataException2, IOException {
		// Starts as null so the finally block closes only a connection that was actually loaded.
		GameConnection pair = null;
		try {
			pair = connector.load();

			DataWriter writer = pair.getWriter();
			// request code: base 16 plus the operation index
			writer.writeByte((byte) (16 + 0));
			PayloadCodec.write(writer, ctx);
			writer.writeString(sender);
			writer.writeString(recipent);
			PairCodec.write(writer, subdomain);
			getRoot().getClan().writeValue(writer, data);
			// The whole request is written and the writer closed before any reply is read.
			writer.close();

			DataReader2 reader = pair.getReader();
			// The reply starts with a success flag. When it is false, a message string follows and
			// is thrown as a DataException2.
			if (!reader.readBoolean()) {
				throw new DataException2(reader.readString());
			}
		} finally {
			CloseUtil.closeResource(pair);
		}
	}

	/** {@inheritDoc} */
	public void receive(Connection ctx, EntryRecord command)
			throws DataException2, IOException {
		GameConnection pair = null;
		try {
			pair = connector.load();

			DataWriter writer = pair.getWriter();
			// Request code 17, from 16 + 1.
			writer.writeByte((byte) (16 + 1));
			PayloadCodec.write(writer, ctx);
			EntryRecordCodec.write(writer, command);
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
	public void sendTo(Connection ctx, EntryRecord command, String recipent
			, Player2 subdomain, Object data) throws DataException2, IOException {
		GameConnection pair = null;
		try {
			pair = connector.load();

			DataWriter writer = pair.getWriter();
			// Request code 18, from 16 + 2.
			writer.writeByte((byte) (16 + 2));
			PayloadCodec.write(writer, ctx);
			EntryRecordCodec.write(writer, command);
			writer.writeString(recipent);
			PairCodec.write(writer, subdomain);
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
	public void forward(Connection ctx, EntryRecord command, Player2 subdomain)
			throws DataException2, IOException {
		GameConnection pair = null;
		try {
			pair = connector.load();

			DataWriter writer = pair.getWriter();
			// Request code 19, from 16 + 3.
			writer.writeByte((byte) (16 + 3));
			PayloadCodec.write(writer, ctx);
			EntryRecordCodec.write(writer, command);
			PairCodec.write(writer, subdomain);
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
