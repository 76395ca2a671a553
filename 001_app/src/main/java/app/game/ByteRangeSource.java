/*
 * Reads byte ranges and the total size from a Fetcher, asking the ModelProvider for the model
 * again on every call, so each request uses whatever model it returns at that moment.
 */
package app.game;

import java.io.IOException;

public class ByteRangeSource {
	
	/* -- members -- */
	
	private Fetcher source;
	private ModelProvider location;
	
	/* -- constructors -- */

	public ByteRangeSource(Fetcher source, ModelProvider location) {
		this.source = source;
		this.location = location;
	}
	
	/* -- methods -- */
	
	public Bytes readRange(long start, long end) throws IOException {
		return source.fetchRange(location.getModel(), start, end);
	}
	
	public long size() throws IOException {
		return source.fetchCount(location.getModel());
	}
	
}
