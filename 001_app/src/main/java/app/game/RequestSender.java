package app.game;

import java.io.IOException;

/**
 * RequestSender - sends a request action to the server and returns a response.
 */
public class RequestSender implements Loader {

	// -- Fields --

	private ContentLoader connection;

	// -- Constructor --

	/**
	 * Creates a sender that uses the given connection provider.
	 */
	public RequestSender(ContentLoader connection) {
		this.connection = connection;
	}

	/**
	 * Writes action 8, then from, to, start and number in that order; the server side must read
	 * the same sequence.
	 */
	public DataList load(Connection from, Player2 to, long start, long number) throws IOException {
		GameConnection conn = null;
		try {
			// get connection
			conn = this.connection.open();

			// get output to the server
			final DataWriter output = conn.getOutput();
			// write action byte
			output.write((byte) 8);
			// write from
			PayloadCodec.write(output, from);
			// write to
			PairCodec.write(output, to);
			// write start
			output.write(start);
			// write number
			output.write(number);
			// flush stream
			output.flush();

			// open an input stream to read from
			return ListReader3.read(conn.getInput());
		}
		finally {
			// Runs on success and on failure, so the connection is closed even when open, write or
			// read throws; conn may still be null here.
			CloseUtil.closeResource(conn); 
		}
	}

}
