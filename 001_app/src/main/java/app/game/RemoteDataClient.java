/*
 * MapStore that talks to a server over connections borrowed from a ContentLoader, one request per
 * call. Every method follows the same order: acquire a connection, write a command byte, write the
 * login details with PayloadCodec, write the request arguments, flush, then open a reader and
 * decode the reply. The connection is handed to CloseUtil in a finally block whether the exchange
 * succeeds or throws. save and update report a rejected request by reading an error string and
 * throwing ValidationException. The version given to the constructor is only passed to
 * DataTransfer when writing.
 */
package app.game;

import java.io.IOException;

public class RemoteDataClient implements MapStore {
	private ContentLoader pool;
	private int version;
	
	public RemoteDataClient(ContentLoader pool, int version) {
		this.pool = pool;
		this.version = version;
	}

	public void save(Connection conn, Profile data, ByteChunk chunk, Options options) throws ValidationException, IOException {
		GameConnection connection = null;
		try {
			// prepare connection
			connection = pool.acquire();

			// write command
			DataWriter writer = connection.openWriter();
			// Each method writes its own leading byte before the login details, and the request
			// layout after it differs per method, so the byte and the field order must be kept
			// together.
			writer.writeByte((byte) 0);
			
			// login details
			PayloadCodec.write(writer, conn);
			
			// write game profile
			InfoCodec2.write(writer, data);
			
			// write data
			DataTransfer.write(writer, chunk, options, 0.0, 1.0, version);
			// Flushing before opening the reader makes sure the whole request has been written out
			// before the reply is read.
			writer.flush();

			// read response
			DataReader2 reader = connection.openReader();
			boolean success = reader.readBoolean();
			if (success) {
				// read game profile
				data.setId(reader.readLong());
				chunk.setOffset(data.getId());
			}
			else {
				// error message
				String errorMessage = reader.readString();
				
				// throw exception
				throw new ValidationException(errorMessage);
			}
		}
		finally {
			CloseUtil.closeResource(connection);
		}
	}
	
	public void update(Connection conn, Profile data, ByteChunk chunk, Options options) throws ValidationException, IOException {
		GameConnection connection = null;
		try {
			// prepare connection
			connection = pool.acquire();
			
			// write command
			DataWriter writer = connection.openWriter();
			writer.writeByte((byte) 1);

			// login details
			PayloadCodec.write(writer, conn);
			
			// write game profile
			InfoCodec2.write(writer, data);
			
			// write data
			DataTransfer.write(writer, chunk, options, 0.0, 1.0, version);
			writer.flush();
			
			// read result
	        DataReader2 reader = connection.openReader();
			boolean success = reader.readBoolean();
			// A successful update reply carries only the boolean; nothing further is read.
			if (success) {

			}
			else {
				// error message
				String errorMessage = reader.readString();
					
				// throw exception
				throw new ValidationException(errorMessage); 
			}
		}
		finally {
			CloseUtil.closeResource(connection);
		}
	}

	public ByteChunk readBlock(Connection conn, long dataId, Options options) throws IOException {
		GameConnection connection = null;
		try {
			// prepare connection
			connection = pool.acquire();
			
			// write command
			DataWriter writer = connection.openWriter();
			writer.writeByte((byte) 3);

			// login details
			PayloadCodec.write(writer, conn);
			
			// write location
			writer.writeLong(dataId);
			writer.flush();
			
			// read data
	        DataReader2 reader = connection.openReader();
			// The reply is decoded with the same two range arguments that save and update write
			// with, but without the version.
			return DataTransfer.read(reader, options, 0.0, 1.0);
		}
		finally {
			CloseUtil.closeResource(connection);
		}
	}

	public Profile getInfo(Connection conn, long dataId) throws IOException {
		GameConnection connection = null;
		try {
			// prepare connection
			connection = pool.acquire();
			
			// write command
			DataWriter writer = connection.openWriter();
			writer.writeByte((byte) 5);
			
			// login details
			PayloadCodec.write(writer, conn);

			// write location
			writer.writeLong(dataId);
			writer.flush();
			
			// read data
	        DataReader2 reader = connection.openReader();
			// getInfo and getInfoByName share this reply format; only the request key differs, a
			// long id here and a string name below.
			return InfoCodec2.read(reader);
		}
		finally {
			CloseUtil.closeResource(connection);
		}
	}

	public Profile getInfoByName(Connection conn, String name) throws IOException {
		GameConnection connection = null;
		try {
			// prepare connection
			connection = pool.acquire();
			
			// write command
			DataWriter writer = connection.openWriter();
			writer.writeByte((byte) 6);
			
			// login details
			PayloadCodec.write(writer, conn);
			
			// write name
			writer.writeString(name);
			writer.flush();
			
			// read data
	        DataReader2 reader = connection.openReader();
			return InfoCodec2.read(reader);
		}
		finally {
			CloseUtil.closeResource(connection);
		}
	}

	public ObjectList2 getInfos(Connection conn, LoadOptions ids) throws IOException {
		GameConnection connection = null;
		try {
			// prepare connection
			connection = pool.acquire();

			// write command
			DataWriter writer = connection.openWriter();
			writer.writeByte((byte) 7);
			
			// login details
			PayloadCodec.write(writer, conn);
			
			// write record
			writer.writeMetric(ids);
			writer.flush();
			
			// read data
	        DataReader2 reader = connection.openReader();
			// getInfos and getRange both decode their reply as a list with ListReader8.
			return ListReader8.readList(reader);
		}
		finally {
			CloseUtil.closeResource(connection);
		}
	}

	public ObjectList2 getRange(Connection conn, OrderInfo where, long from, long number) throws IOException {
		GameConnection connection = null;
		try {
			// prepare connection
			connection = pool.acquire();
			
			// write command
			DataWriter writer = connection.openWriter();
			writer.writeByte((byte) 8);
			
			// login details
			PayloadCodec.write(writer, conn);
			
			// write record
			RangeCodec.write(writer, where);
			// from and number follow the order criteria written by RangeCodec, as two longs.
			writer.writeLong(from);
			writer.writeLong(number);
			writer.flush();
			
			// read data
	        DataReader2 reader = connection.openReader();
			return ListReader8.readList(reader);
		}
		finally {
			CloseUtil.closeResource(connection);
		}
	}

	public long size(Connection conn) throws IOException {
		GameConnection connection = null;
		try {
			// prepare connection
			connection = pool.acquire();
			
			// write command
			DataWriter writer = connection.openWriter();
			writer.writeByte((byte) 11);
			
			// login details
			PayloadCodec.write(writer, conn);

			writer.flush();
			
			// get size
	        DataReader2 reader = connection.openReader();
			// The reply to this request is a single long.
			return reader.readLong();
		}
		finally {
			CloseUtil.closeResource(connection);
		}
	}

}
