/*
 * Each call opens a fresh connection from the loader, writes the command byte and the encoded
 * connection, adds the encoded key or keys, flushes, then decodes the reply. The connection is
 * closed in finally, even when writing or reading fails.
 */
package app.game;

import java.io.IOException;

import com.elvovex.lib.data.score.control.RatingControl;

/** Score table client: command byte, session and accounts out; nullable score values back. */
public class ScoreClient implements RatingControl {

	private ContentLoader loader;

	public ScoreClient(ContentLoader loader) {
		this.loader = loader;
	}

	public Score getRating(Connection con, Player2 key) throws IOException {
		GameConnection c = null;
		try {
			c = loader.load();
			DataWriter out = begin(c, 0, con);
			PairCodec.write(out, key);
			out.flush();
			return SimpleCodec.read(c.getReader());
		} finally {
			CloseUtil.closeResource(c);
		}
	}

	public Scores getRatings(Connection con, AccountKey keys) throws IOException {
		GameConnection c = null;
		try {
			c = loader.load();
			DataWriter out = begin(c, 1, con);
			ListCodec2.writeList(out, keys);
			out.flush();
			return ListCodec3.readList(c.getReader());
		} finally {
			CloseUtil.closeResource(c);
		}
	}

	public Result getStanding(Connection con, Player2 key) throws IOException {
		GameConnection c = null;
		try {
			c = loader.load();
			DataWriter out = begin(c, 2, con);
			PairCodec.write(out, key);
			out.flush();
			return StreamCodec.readIfPresent(c.getReader());
		} finally {
			CloseUtil.closeResource(c);
		}
	}

	/**
	 * Writes the header shared by every request: command 0 for one rating, 1 for several ratings,
	 * 2 for a standing, followed by the encoded connection.
	 */
	private static DataWriter begin(GameConnection c, int command, Connection con) throws IOException {
		DataWriter out = c.getWriter();
		out.writeByte((byte) command);
		PayloadCodec.write(out, con);
		return out;
	}
}
