package app.game;

import java.io.IOException;

/**
 * This class is our "client" connection (we are the client)
 * to the remote server with all communications.
 */
public class RemoteClient2 implements TransferService {

	/**
	 * Each call takes its own connection from this pool and closes it when done.
	 */
	private ContentLoader connectionPool;

	public RemoteClient2(ContentLoader connectionPool) {
		this.connectionPool = connectionPool;
	}

	/**
	 * Request id 0; sends connection, optional channel and message, and expects only a status
	 * reply.
	 */
	public void sendMessage(Connection connection, NamedItem channel, ChatMessage message) throws ServerException, IOException {

		GameConnection gameConnection = null;
		try {

			// acquire a new connection...
			gameConnection = connectionPool.acquire();
			DataWriter out = gameConnection.getWriter();

			// identifier
			out.writeByte((byte) 0);

			// parameters
			PayloadCodec.write(out, connection);
			OptionalWriter.writeOptional(out, channel);
			MessageCodec.write(out, message);

			// send out to server
			out.send();

			DataReader2 in = gameConnection.getReader();

			boolean success = in.readBoolean();
			// On failure the server sends an error text, rethrown as ServerException.
			if (!success) {
				String error = in.readString();
				throw new ServerException(error);
			}

		} finally {
			// Runs on success, error and exception alike, so the connection never stays open.
			CloseUtil.closeResource(gameConnection);
		}
	}
	
	/**
	 * Request id 1; same parameters as sendMessage, but a StringHolder follows a successful status.
	 */
	public StringHolder sendCommand(Connection connection, NamedItem channel, ChatMessage message) throws ServerException, IOException {
		
		GameConnection gameConnection = null;
		try {
			
			// acquire a new connection...
			gameConnection = connectionPool.acquire();
			DataWriter out = gameConnection.getWriter();
			
			// identifier
			out.writeByte((byte) 1);
			
			// parameters
			PayloadCodec.write(out, connection);
			OptionalWriter.writeOptional(out, channel);
			MessageCodec.write(out, message);
			
			// send out to server
			out.send();
			
			DataReader2 in = gameConnection.getReader();
			
			boolean success = in.readBoolean();
			if (!success) {
				String error = in.readString();
				throw new ServerException(error);
			}
			
			StringHolder obj = MessageIO.read(in);
			return obj;
			
		} finally {
			CloseUtil.closeResource(gameConnection);
		}
	}
	
	/**
	 * Request id 2; adds the account and offset, and reads a Handle after a successful status.
	 */
	public Handle poll(Connection connection, NamedItem channel, Player2 account, long offset) throws ServerException, IOException {
	
		GameConnection gameConnection = null;
		try {
			
			// acquire a new connection...
			gameConnection = connectionPool.acquire();
			DataWriter out = gameConnection.getWriter();
			
			// identifier
			out.writeByte((byte) 2);
			
			// parameters
			PayloadCodec.write(out, connection);
			OptionalWriter.writeOptional(out, channel);
			PairCodec.write(out, account);
			out.writeLong(offset);
			
			// send out to server
			out.send();
			
			DataReader2 in = gameConnection.getReader();
			
			boolean success = in.readBoolean();
			if (!success) {
				String error = in.readString();
				throw new ServerException(error);
			}
			
			Handle obj = ProfileCodec.read(in);
			return obj;
			
		} finally {
			CloseUtil.closeResource(gameConnection);
		}
	}
}
