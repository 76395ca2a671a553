/*
 * Client stubs for a request/response protocol. Each method borrows a GameConnection from the
 * ContentLoader pool, writes a one-byte command code and then its parameters, flushes, and decodes
 * the reply from the same connection. Every method except getServerTime writes the session right
 * after the command byte. The parameters that follow must stay in the order the server reads them.
 * The connection is handed to CloseUtil.closeResource in a finally block, so this happens even
 * when writing or reading throws.
 */
package app.game;

import java.io.IOException;

public abstract class AbstractRemoteService implements RemoteService {

	protected final int version = 16;
    
    /**
     * Each call obtains its own connection from this pool instead of keeping one open between
     * calls.
     */
    private ContentLoader pool;
    
    /**
     * Handed in at construction and exposed unchanged through getRoot.
     */
    private Storable storable;
    
    public AbstractRemoteService(ContentLoader pool, Storable storable) {
        this.pool = pool;
        this.storable = storable;
    }
    
    public Storable getRoot() {
        return this.storable;
    }
    
    /**
	 * Returns the time reported by the server.
	 */
    public long getServerTime() throws IOException {
        // Declared before the try so the finally block can reach it, even when obtain itself
        // throws and the variable is still null.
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
            // Command 0 takes no parameters and the reply is a bare long, with no success flag in
            // front of it.
            return in.readLong();
        } finally {
            CloseUtil.closeResource(connection);
        }
    }

    /**
     * Command 2 sends the session and then the id string, and decodes exactly one EntryRecord
     * through EntryRecordCodec.
     */
    public EntryRecord loadRecord(Connection session, String id) throws IOException {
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
            return EntryRecordCodec.read(in);
        } finally {
            CloseUtil.closeResource(connection);
        }
    }

    /**
     * Command 4 sends the domain, the value and mask flags, and then the paging window as two
     * longs (firstResult, then maxResult). The reply is decoded as a Cursor2, so any change to
     * this order must match the server.
     */
    public Cursor2 openRange(Connection session, Player2 domain, BitFlags value, BitFlags mask,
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
            data.writeFlags(value);
            data.writeFlags(mask);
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

    /**
     * Command 5 sends the same criteria as openRange without the two paging longs and reads back a
     * single long, so a caller can pair it with openRange when paging.
     */
    public long computeSize(Connection session, Player2 domain, BitFlags value, BitFlags mask)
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
            data.writeFlags(value);
            data.writeFlags(mask);
                
            // send
            data.flush();

            // result...
            DataReader2 in = connection.getReader();
            return in.readLong();
        } finally {
            CloseUtil.closeResource(connection);
        }
    }

    /**
     * Command 6 works like openRange, but the criteria are one Filter written through
     * TeamDataIo.writeOptional, followed by the firstResult and maxResult longs.
     */
    public Cursor2 openWindow(Connection session, Filter filter, long firstResult, long maxResult)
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

    /**
     * Command 7 uses the same filter encoding as openWindow but sends no paging window and reads
     * back a single long.
     */
    public long measure(Connection session, Filter filter) throws IOException {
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

    /**
     * Command 10 sends the record through EntryRecordCodec and then the domain, and reads back a
     * BitFlags value.
     */
    public BitFlags resolve(Connection session, EntryRecord identifiable, Player2 domain) throws IOException {
        GameConnection connection = null;
        try {
            // obtain connection
            connection = this.pool.obtain();
            DataWriter data = connection.getWriter();

            // action...
            data.writeByte((byte)0x0A);  // command: Get flags (byte: 10)
            
            // parameter...
            PayloadCodec.write(data, session);
            EntryRecordCodec.write(data, identifiable);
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
