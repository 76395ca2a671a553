/*
 * Fetches a Version over a pooled connection by writing command byte 1, flushing, and reading the
 * reply. The connection is closed in finally even when the request or the read fails.
 */
package app.game;

import java.io.IOException;

public class RemoteSummaryClient implements Loadable {

	// components
	
	private ContentLoader pool;
	
	public RemoteSummaryClient(ContentLoader pool) {
		this.pool = pool;
	}
	
	public Version load() throws IOException {
		GameConnection connection = null;
		try {
			// get connection
			connection = pool.acquire();
			
			// write
			DataWriter dataOut = connection.getOutput();
			
			// 1) command code		1 byte		
			dataOut.writeByte((byte) 1);
			
			// flush data
			dataOut.flush();
			
			// read response
			DataReader dataIn = connection.getInput();
			
			return dataIn.readVersion();
		} finally {
			// close connection
			CloseUtil.closeResource(connection);
		}
	}
	
}
