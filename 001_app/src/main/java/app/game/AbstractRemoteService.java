package app.game;

import java.io.IOException;

public abstract class AbstractRemoteService implements DataSource2 {

	/**
	 * Protocol version 16; it is not sent by the calls in this class.
	 */
	protected final int version = 16;
    
    private ConnectionPool pool;
    
    private Storable storable;
    
    public AbstractRemoteService(ConnectionPool pool, Storable storable) {
        this.pool = pool;
        this.storable = storable;
    }
    
    public Storable getStorable() {
        return this.storable;
    }
    
    /**
	 * Returns the time reported by the server.
	 */
    public long getServerTime() throws IOException {
        // Command 0 sends no session, so it works before login.
        GameConnection connection = null;
        try {
            // obtain connection
            connection = this.pool.obtain();
            DataWriter data = connection.getWriter();

            // action...
            data.writeByte((byte)0x00);  // command: Get server time (byte: 0)

            // send
            data.flush();

            // result...
            DataReader2 in = connection.getReader();
            return in.readLong();
        } finally {
            CloseUtil.closeResource(connection);
        }
    }

    public EntryRecord findCommand(Connection session, String id) throws IOException {
        GameConnection connection = null;
        try {
            // obtain connection
            connection = this.pool.obtain();
            DataWriter data = connection.getWriter();

            // action...
            data.writeByte((byte)0x02);  // command: Find identifiable by id (byte: 2)
            
            // parameter...
            PayloadCodec.write(data, session);
            data.writeString(id);
                
            // send
            data.flush();

            // result...
            DataReader2 in = connection.getReader();
            return EntryCodec.read(in);
        } finally {
            CloseUtil.closeResource(connection);
        }
    }

    public Cursor2 queryRange(Connection session, Identifier domain, BitFlags query, BitFlags value,
            long firstResult, long maxResult) throws IOException {

        GameConnection connection = null;
        try {
            // obtain connection
            connection = this.pool.obtain();
            DataWriter data = connection.getWriter();

            // action...
            data.writeByte((byte)0x04);  // command: Query Range (byte: 4)
            
            // parameter...
            PayloadCodec.write(data, session);
            PairCodec.write(data, domain);
            data.writeFlags(query);
            data.writeFlags(value);
            // Offset and limit are sent as longs after the two flag sets.
            data.writeLong(firstResult);
            data.writeLong(maxResult);
            
            // send
            data.flush();

            // result...
            DataReader2 in = connection.getReader();
            return CursorCodec.read(in);
        } finally {
            CloseUtil.closeResource(connection);
        }
    }

    public long countMatching(Connection session, Identifier domain, BitFlags query, BitFlags value)
            throws IOException {

        GameConnection connection = null;
        try {
            // obtain connection
            connection = this.pool.obtain();
            DataWriter data = connection.getWriter();

            // action...
            data.writeByte((byte)0x05);  // command: Count Range (byte: 5)
            
            // parameter...
            PayloadCodec.write(data, session);
            PairCodec.write(data, domain);
            data.writeFlags(query);
            data.writeFlags(value);
                
            // send
            data.flush();

            // result...
            DataReader2 in = connection.getReader();
            return in.readLong();
        } finally {
            CloseUtil.closeResource(connection);
        }
    }

    public Cursor2 queryFiltered(Connection session, Filter filter, long firstResult, long maxResult)
            throws IOException {

        GameConnection connection = null;
        try {
            // obtain connection
            connection = this.pool.obtain();
            DataWriter data = connection.getWriter();

            // action...
            data.writeByte((byte)0x06);  // command: Query filtered (byte: 6)
            
            // parameter...
            PayloadCodec.write(data, session);
            // The filter is written as optional, so null is allowed.
            TeamDataIo.writeOptional(data, filter);
            data.writeLong(firstResult);
            data.writeLong(maxResult);
            
            // send
            data.flush();

            // result...
            DataReader2 in = connection.getReader();
            return CursorCodec.read(in);
        } finally {
            CloseUtil.closeResource(connection);
        }
    }

    public long countFiltered(Connection session, Filter filter) throws IOException {
        GameConnection connection = null;
        try {
            // obtain connection
            connection = this.pool.obtain();
            DataWriter data = connection.getWriter();

            // action...
            data.writeByte((byte)0x07);  // command: Count filtered (byte: 7)
            
            // parameter...
            PayloadCodec.write(data, session);
            TeamDataIo.writeOptional(data, filter);
                
            // send
            data.flush();

            // result...
            DataReader2 in = connection.getReader();
            return in.readLong();
        } finally {
            CloseUtil.closeResource(connection);
        }
    }

    public BitFlags getFlags(Connection session, EntryRecord identifiable, Identifier domain) throws IOException {
        GameConnection connection = null;
        try {
            // obtain connection
            connection = this.pool.obtain();
            DataWriter data = connection.getWriter();

            // action...
            data.writeByte((byte)0x0A);  // command: Get flags (byte: 10)
            
            // parameter...
            PayloadCodec.write(data, session);
            EntryCodec.write(data, identifiable);
            PairCodec.write(data, domain);
            
            // send
            data.flush();

            // result...
            DataReader2 in = connection.getReader();
            return in.readFlags();
        } finally {
            CloseUtil.closeResource(connection);
        }
    }

}
