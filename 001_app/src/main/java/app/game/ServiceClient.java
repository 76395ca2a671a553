/*
 * Performs record operations against a remote service, one round trip per call. Each method
 * acquires a pooled connection, writes its own command byte, the context via PayloadCodec and then
 * its arguments, and flushes. It then reads the reply from the same connection, and the finally
 * block passes the connection to CloseUtil.closeResource on both normal and exceptional exit.
 */
package app.game;

import java.io.IOException;

/** Sends record operations to a remote service over pooled connections. */
public class ServiceClient implements MessageStore {

	private ContentLoader connectionPool;
	
	public ServiceClient(ContentLoader connectionPool) {
		super();
		this.connectionPool = connectionPool;
	}

	@Override
	public EntityInfo load(Connection context, long id) throws IOException {
		GameConnection con = null;
		
		try {
			con = connectionPool.acquire();
			DataWriter out = con.getWriter();
			
			// load the record
			out.writeByte((byte) 0x03);
			PayloadCodec.write(out, context);
			out.writeLong(id);
			// Flushing sends the buffered request before the reply is read from the same
			// connection.
			out.flush();
			
			// read result
			DataReader in = con.getReader();
			return RecordCodec.read(in);
		}
		finally {
			CloseUtil.closeResource(con);
		}
	}

	@Override
	public void save(Connection context, GameRecord record) throws ValidationException, IOException {
		GameConnection con = null;
		
		try {
			con = connectionPool.acquire();
			DataWriter out = con.getWriter();
			
			// save the record
			out.writeByte((byte) 0x0F);
			PayloadCodec.write(out, context);
			GameRecordCodec.write(out, record);
			out.flush();
			
			// read result
			DataReader in = con.getReader();
			// The reply starts with a success flag. On true, the service's turn number is written
			// back into the caller's record; on false, the string that follows becomes the
			// ValidationException message.
			if (in.readBoolean()) {
				record.setTurnNumber(in.readLong());
			}
			else {
				throw new ValidationException(in.readString());
			}
		}
		finally {
			CloseUtil.closeResource(con);
		}
	}

	@Override
	public void update(Connection context, GameRecord record) throws ValidationException, IOException {
		GameConnection con = null;
		
		try {
			con = connectionPool.acquire();
			DataWriter out = con.getWriter();
			
			// update the record
			out.writeByte((byte) 0x10);
			PayloadCodec.write(out, context);
			GameRecordCodec.write(out, record);
			out.flush();
			
			// read result
			DataReader in = con.getReader();
			// Uses the same success flag as save, but success carries no further data.
			if (in.readBoolean()) {
				// alright
			}
			else {
				throw new ValidationException(in.readString());
			}
		}
		finally {
			CloseUtil.closeResource(con);
		}
	}

	@Override
	public GameRecord create(Connection context, Player2 player, EntityInfo record) throws IOException {
		GameConnection con = null;
		
		try {
			con = connectionPool.acquire();
			DataWriter out = con.getWriter();
			
			// create the record
			out.writeByte((byte) 0x13);
			PayloadCodec.write(out, context);
			PairCodec.write(out, player);
			RecordCodec.write(out, record);
			out.flush();
			
			// read result
			DataReader in = con.getReader();
			// The reply uses GameRecordCodec's presence flag, so this can return null.
			return GameRecordCodec.read(in);
		}
		finally {
			CloseUtil.closeResource(con);
		}
	}

}
