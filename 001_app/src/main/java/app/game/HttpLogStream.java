package app.game;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Sends each log message as the UTF-8 body of one HTTP POST to the log service URL.
 */
public class HttpLogStream {

	private final HttpPostConnection connection;

	public HttpLogStream(String url) {
		this.connection = new HttpPostConnection(url, "text/plain; charset=UTF-8");
	}

	public synchronized void write(String message) throws IOException {
		ConnectionStreams streams = connection.open();
		try {
			OutputStream out = streams.getOutputStream();
			out.write(message.getBytes(StandardCharsets.UTF_8));
			out.close();
			// the reply is read so that the request completes
			streams.getInputStream().readAllBytes();
		} finally {
			streams.close();
		}
	}
}
