/*
 * Carries out DataStore calls on a remote side, each over its own connection from the loader. A
 * leading byte selects the operation, the context and arguments follow, the writer is closed, and
 * the reply is read from the reader. The connection is closed in finally, even when writing or
 * reading throws.
 */
package app.game;

import java.io.IOException;

public class RemoteGameService implements DataStore {

	private ContentLoader loader;

	public RemoteGameService(ContentLoader loader) {
		this.loader = loader;
	}

	@Override
	public void writeRecord(Connection context, Player2 indexName, long value, int recordId) throws ValidationException, IOException {
		GameConnection con = null;
		try {
			con = loader.load();

			// send command
			DataWriter out = con.getWriter();
			// The operation bytes 0, 2, 6 and 7 must match what the remote side expects for each
			// call.
			out.writeByte((byte) 0);

			// write context/data
			PayloadCodec.write(out, context);
			PairCodec.write(out, indexName);
			out.writeLong(value);
			out.writeInt(recordId);

			// The whole request is written and the writer closed before any reply is read.
			out.close();

			// get response
			DataReader in = con.getReader();
			// A false flag is followed by an error text, which is thrown as ValidationException;
			// after a true flag nothing more is read.
			if (!in.readBoolean()) {
				// transfer error
				throw new ValidationException(in.readString());
			}
		} finally {
			CloseUtil.closeResource(con);
		}
	}

	@Override
	public Row readRecord(Connection context, Player2 indexName, LoadOptions ids) throws IOException {
		GameConnection con = null;
		try {
			con = loader.load();

			// send command
			DataWriter out = con.getWriter();
			out.writeByte((byte) 2);

			// write context/data
			PayloadCodec.write(out, context);
			PairCodec.write(out, indexName);
			out.writeMetric(ids);

			out.close();

			// get response
			DataReader in = con.getReader();
			// The reply is read as a metric value and cast to Row.
			return (Row) in.readMetric();
		} finally {
			CloseUtil.closeResource(con);
		}
	}

	@Override
	public ObjectList openCursor(Connection context, LoadOptions ids) throws IOException {
		GameConnection con = null;
		try {
			con = loader.load();

			// send command
			DataWriter out = con.getWriter();
			out.writeByte((byte) 6);

			// write context/data
			PayloadCodec.write(out, context);
			out.writeMetric(ids);

			out.close();

			// get response
			DataReader in = con.getReader();
			return ListIo.readList(in);
		} finally {
			CloseUtil.closeResource(con);
		}
	}

	@Override
	public ObjectList openRangeCursor(Connection context, long start, long end) throws IOException {
		GameConnection con = null;
		try {
			con = loader.load();

			// send command
			DataWriter out = con.getWriter();
			out.writeByte((byte) 7);

			// write context/data
			PayloadCodec.write(out, context);
			out.writeLong(start);
			out.writeLong(end);

			out.close();

			// get response
			DataReader in = con.getReader();
			return ListIo.readList(in);
		} finally {
			CloseUtil.closeResource(con);
		}
	}

}
