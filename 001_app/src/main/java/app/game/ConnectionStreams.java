package app.game;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

/**
 * A connection wrapper to simplify opening of connections and streams.
 */
public class ConnectionStreams implements GameListener {
	private URLConnection connection;
	private OutputStream output = null;
	private InputStream input = null;
	
	/**
	 * Creates a new wrapper for the given connection.
	 * 
	 * @param connection
	 */
	ConnectionStreams(URLConnection connection) {
		this.connection = connection;
	}
	
	/**
	 * The stream is fetched once and cached, so later calls return the same stream.
	 */
	public OutputStream getOutputStream() throws IOException {
		if (output == null) {
			output = connection.getOutputStream();
		}
		return output;
	}
	
	public InputStream getInputStream() throws IOException {
		if (input == null) {
			input = connection.getInputStream();
		}
		return input;
	}

	/**
	 * Each stream is closed in its own try so a failure on input still lets output close; errors
	 * are swallowed.
	 */
	public void close() {
		// do not close a closed stream
		try {
			if (input != null) {
				input.close();
				// Nulling after close makes a second close call a no-op.
				input = null;
			}
		} catch (IOException e) {}
		try {
			if (output != null) {
				output.close();
				output = null;
			}
		} catch (IOException e) {}
		
		// After close the getters would fail on a null connection unless a stream is still cached.
		connection = null;
	}
	
}
