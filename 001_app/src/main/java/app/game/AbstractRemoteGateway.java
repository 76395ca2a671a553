/*
 * Sends one request per call over a connection taken from the shared ContentLoader: a command byte
 * (0 for the server time, 1 for a record) and its arguments, then closes the writer and reads the
 * reply from the same connection. The finally block closes the connection on success and on
 * failure.
 */
package app.game;

import java.io.IOException;

/**
 * Base of remote stores: the server time (command 0) and loading a record by id (command 1).
 */
public abstract class AbstractRemoteGateway implements Storable {

	private ContentLoader connections;

	protected AbstractRemoteGateway(ContentLoader connections) {
		this.connections = connections;
	}

	public long getTimestamp() throws IOException {
		GameConnection conn = null;
		try {
			conn = connections.load();
			DataWriter writer = conn.getWriter();
			writer.writeByte((byte) 0);
			writer.close();
			return conn.getReader().readLong();
		} finally {
			CloseUtil.closeResource(conn);
		}
	}

	public EntryRecord load(Connection connection, long id) throws IOException {
		GameConnection conn = null;
		try {
			conn = connections.load();
			DataWriter writer = conn.getWriter();
			writer.writeByte((byte) 1);
			PayloadCodec.write(writer, connection);
			writer.writeLong(id);
			writer.close();
			return EntryRecordCodec.read(conn.getReader());
		} finally {
			CloseUtil.closeResource(conn);
		}
	}
}
