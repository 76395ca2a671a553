package app.game;

import java.io.IOException;

/**
 * A factory for opening streams.
 *
 */
public interface StreamSource {

	/**
	 * Creates and opens a new stream pair.
	 * 
	 * @return the opened streams
	 */
	ConnectionStreams open() throws IOException;
}
