package app.game;

import java.io.IOException;

/**
 * A delegate that opens the reader and writer streams only on demand.
 *
 */
public class LazyStreamPair implements GameConnection {

	private SocketStreams source;
	private DataWriter writer = null;
	private DataReader2 reader = null;

	LazyStreamPair(SocketStreams source) {
		this.source = source;
	}

	/** {@inheritDoc} */
	public DataWriter getWriter() throws IOException {
		// Created on first request and reused afterwards. The reader follows the same rule.
		if (writer == null)
			writer = new DataWriter2(source.getOutput());
		return writer;
	}

	/** {@inheritDoc} */
	public DataReader2 getReader() throws IOException {
		if (reader == null)
			reader = new DataReader(source.getInput());
		return reader;
	}

	/** {@inheritDoc} */
	public void close() {
		// The writer or reader may still be null if never requested. The source is nulled
		// afterwards, so a second close throws a NullPointerException.
		CloseUtil.closeQuietly(writer, reader);
		writer = null;
		reader = null;
		source.close();
		source = null;
	}
}
