/*
 * Each request takes a new connection from the loader and writes one command byte, the connection
 * payload and then the arguments before reading back the data list. Command 0 carries load
 * options, and command 1 carries a from and to time.
 */
package app.game;

import java.io.IOException;

/** Remote asset data: command byte, session and arguments out, the data list back. */
public class DataSourceClient implements DataSource {

	private ContentLoader loader;

	public DataSourceClient(ContentLoader loader) {
		this.loader = loader;
	}

	public GameData read(Connection connection, LoadOptions options) throws IOException {
		GameConnection c = null;
		try {
			c = loader.load();
			DataWriter out = c.getWriter();
			out.writeByte((byte) 0);
			PayloadCodec.write(out, connection);
			out.writeMetric(options);
			// The request is flushed in full before the reply is read.
			out.flush();
			return ListReader6.read(c.getReader());
		} finally {
			// Runs on success and on failure, so each call's connection is closed. c is still null
			// here if load threw.
			CloseUtil.closeResource(c);
		}
	}

	public GameData readRange(Connection connection, long fromTime, long toTime) throws IOException {
		GameConnection c = null;
		try {
			c = loader.load();
			DataWriter out = c.getWriter();
			out.writeByte((byte) 1);
			PayloadCodec.write(out, connection);
			out.writeLong(fromTime);
			out.writeLong(toTime);
			out.flush();
			return ListReader6.read(c.getReader());
		} finally {
			CloseUtil.closeResource(c);
		}
	}
}
