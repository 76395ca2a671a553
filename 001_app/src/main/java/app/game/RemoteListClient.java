package app.game;

import java.io.IOException;

/**
 * Implements access to a list via a remote connection.
 */
public class RemoteListClient implements Fetcher {

	// components
	
	private ContentLoader pool;
	
	public RemoteListClient(ContentLoader pool) {
		this.pool = pool;
	}

	/**
	 * Request: command byte 3, the context, then start and end as longs. The connection is closed
	 * in every case, including a failure.
	 */
	public Bytes fetchRange(Connection context, long start, long end) throws IOException {
		GameConnection connection = null;
		try {
			// get connection
			connection = pool.acquire();
			
			// write
			DataWriter dataOut = connection.getOutput();
			
			// 1) command code     1 byte
			dataOut.writeByte((byte) 3);
			
			// 2) context
			PayloadCodec.write(dataOut, context);
			
			// 3) start
			dataOut.writeLong(start);
			
			// 4) end
			dataOut.writeLong(end);
			
			// flush data
			dataOut.flush();
			
			// read response
			DataReader dataIn = connection.getInput();
			
			// 1) result list
			return StreamListReader.readOptionalList(dataIn);
		} finally {
			// close connection
			CloseUtil.closeResource(connection);
		}
	}

	/**
	 * Request: command byte 4 and the context; the reply is a single long count.
	 */
	public long fetchCount(Connection context) throws IOException {
		GameConnection connection = null;
		try {
			// get connection
			connection = pool.acquire();
			
			// write
			DataWriter dataOut = connection.getOutput();
			
			// 1) command code     1 byte
			dataOut.writeByte((byte) 4);
			
			// 2) context
			PayloadCodec.write(dataOut, context);
			
			// flush data
			dataOut.flush();
			
			// read response
			DataReader dataIn = connection.getInput();
			
			// 1) count
			return dataIn.readLong();
		} finally {
			// close connection
			CloseUtil.closeResource(connection);
		}
	}

}
