package app.game;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;

/** Opens one HTTP POST request to a fixed URL per call; the request body is the output stream. */
public class HttpPostConnection implements StreamSource {

	private final String url;
	private final String contentType;
	private final int timeout;
	private final boolean chunked;
	private final int chunkSize;

	public HttpPostConnection(String url, String contentType) {
		this(url, contentType, 0, false, 0);
	}

	/** timeout in milliseconds (0: none); chunked streams the body in blocks of chunkSize bytes. */
	public HttpPostConnection(String url, String contentType, int timeout, boolean chunked, int chunkSize) {
		this.url = url;
		this.contentType = contentType;
		this.timeout = timeout;
		this.chunked = chunked;
		this.chunkSize = chunkSize;
	}

	public ConnectionStreams open() throws IOException {
		HttpURLConnection c = (HttpURLConnection) URI.create(url).toURL().openConnection();
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		c.setDoInput(true);
		c.setUseCaches(false);
		c.setRequestProperty("Content-Type", contentType);
		if (timeout > 0) {
			c.setConnectTimeout(timeout);
			c.setReadTimeout(timeout);
		}
		if (chunked) {
			c.setChunkedStreamingMode(chunkSize);
		}
		return new ConnectionStreams(c);
	}
}
