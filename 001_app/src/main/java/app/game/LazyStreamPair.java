/*
 * Wraps a ConnectionStreams source and creates the DataWriter and DataReader over its streams only
 * on first request, returning the same instance after that. close closes both, clears them and
 * closes and drops the source, so the object cannot be reused once closed.
 */
package app.game;

import java.io.IOException;

/**
 * A delegate that opens the reader and writer streams only on demand.
 *
 */
public class LazyStreamPair implements GameConnection {

	private ConnectionStreams source;
	private DataWriter writer = null;
	private DataReader reader = null;

	LazyStreamPair(ConnectionStreams source) {
		this.source = source;
	}

	/** {@inheritDoc} */
	public DataWriter getWriter() throws IOException {
		if (writer == null)
			writer = new DataWriter2(source.getOutputStream());
		return writer;
	}

	/** {@inheritDoc} */
	public DataReader getReader() throws IOException {
		if (reader == null)
			reader = new DataReader(source.getInputStream());
		return reader;
	}

	/** {@inheritDoc} */
	public void close() {
		CloseUtil.closeQuietly(writer, reader);
		writer = null;
		reader = null;
		source.close();
		source = null;
	}
}
