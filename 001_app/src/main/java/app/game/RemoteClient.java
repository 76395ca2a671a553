/*
 * Client side of a remote record store. Each method borrows a connection from the pool and writes
 * a method byte (16 plus an operation number), the connection context and its parameters. It then
 * flushes, decodes the reply and closes the connection in a finally block. The four write methods
 * read a success flag and turn a false flag into a DataException2 carrying the string that
 * follows; the read methods decode their result straight from the reply. Methods that take an
 * Entry send a copy made by stripTarget rather than the entry as given. Parameters must be written
 * in the exact order and encoding in which the other end reads them.
 */
package app.game;

import java.io.IOException;

public class RemoteClient extends AbstractRemoteService implements StorageInterface {

    /**
     * This is the source of connections: each call acquires one and releases it through CloseUtil,
     * so no connection is kept between calls.
     */
    private ContentLoader pool;

    /**
     * Writes the value in setFieldTyped only; insertRecord and readField use the root clan's value
     * codec instead.
     */
    private ResultCallback2 serializer;

	public RemoteClient(ContentLoader pool, ResultCallback2 serializer, Storable codec) {
		super(pool, codec);
        this.pool = pool;
        this.serializer = serializer;
	}

    /**
     * Sends operation 16: the context, collection name, file path, user, value, position, size and
     * the three strings, and then the clock; nothing beyond the success flag comes back.
     */
    public void insertRecord(Connection ctx, String collection, String filePath, Player2 userId, Object value, Picture position, Picture size, String geoHex, String bgColor, String tags, Clock etag) throws DataException2, IOException {
        GameConnection con = null;
        try {
            con = pool.acquire();
            DataWriter writer = con.writer();
            // method
            writer.writeByte((byte)(16 + 0));
            // parameter
            PayloadCodec.write(writer, ctx);
            writer.writeString(collection);
            writer.writeString(filePath);
            PairCodec.write(writer, userId);
            getRoot().getClan().writeValue(writer, value);
            ListCodec.write(writer, position);
            ListCodec.write(writer, size);
            writer.writeString(geoHex);
            writer.writeString(bgColor);
            writer.writeString(tags);
            writer.writeClock(etag);
            // Flushing comes after the last parameter and before the reply is read, so the request
            // is complete when the read begins.
            writer.flush();

            // response
            DataReader2 dataReader = con.reader();
            // A true flag ends the reply; a false one is followed by a string that becomes the
            // exception message.
            boolean success = dataReader.readBoolean();
            if(!success) {
                String message = dataReader.readString();
                // The exception carries only the string read from the reply.
                throw new DataException2(message);
            }
            // no more data
        } finally {
            // This runs on normal return and on any exception, so the connection is released even
            // when the reply reports failure.
            CloseUtil.closeResource(con);
        }
    }

    public void clearRecord(Connection ctx, Entry state) throws DataException2, IOException {
        GameConnection con = null;
        try {
            // The stripped copy lacks the two Picture fields, the label, the notes and the tag, so
            // those are never sent for this operation.
            state = stripTarget(state);

            con = pool.acquire();
            DataWriter writer = con.writer();
            // method
            writer.writeByte((byte)(16 + 1));
            // parameter
            PayloadCodec.write(writer, ctx);
            // Operation 17 carries just the stripped entry after the context.
            GameStateIo.writeState(writer, state);
            writer.flush();

            // response
            DataReader2 dataReader = con.reader();
            boolean success = dataReader.readBoolean();
            if(!success) {
                String message = dataReader.readString();
                throw new DataException2(message);
            }
            // no more data
        } finally {
            CloseUtil.closeResource(con);
        }
    }

    public void setFieldTyped(Connection ctx, Entry state, String field, Player2 userId, Object value) throws DataException2, IOException {
        GameConnection con = null;
        try {
            state = stripTarget(state);

            con = pool.acquire();
            DataWriter writer = con.writer();
            // method
            writer.writeByte((byte)(16 + 2));
            // parameter
            PayloadCodec.write(writer, ctx);
            GameStateIo.writeState(writer, state);
            writer.writeString(field);
            PairCodec.write(writer, userId);
            // The value is encoded by the serializer given to the constructor, not by the clan
            // codec that insertRecord uses.
            serializer.onResult(writer, value);
            writer.flush();

            // response
            DataReader2 dataReader = con.reader();
            boolean success = dataReader.readBoolean();
            if(!success) {
                String message = dataReader.readString();
                throw new DataException2(message);
            }
            // no more data
        } finally {
            CloseUtil.closeResource(con);
        }
    }

    /**
     * Operation 19 sends the stripped entry and the user, with no value.
     */
    public void clearField(Connection ctx, Entry state, Player2 userId) throws DataException2, IOException {
        GameConnection con = null;
        try {
            state = stripTarget(state);

            con = pool.acquire();
            DataWriter writer = con.writer();
            // method
            writer.writeByte((byte)(16 + 3));
            // parameter
            PayloadCodec.write(writer, ctx);
            GameStateIo.writeState(writer, state);
            PairCodec.write(writer, userId);
            writer.flush();

            // response
            DataReader2 dataReader = con.reader();
            boolean success = dataReader.readBoolean();
            if(!success) {
                String message = dataReader.readString();
                throw new DataException2(message);
            }
            // no more data
        } finally {
            CloseUtil.closeResource(con);
        }
    }

    /**
     * Operation 20 has no success flag: the reply is decoded directly as a value with the root
     * clan codec, the reverse of insertRecord's encoding.
     */
    public Object readField(Connection ctx, Entry state) throws IOException {
        GameConnection con = null;
        try {
            state = stripTarget(state);

            con = pool.acquire();
            DataWriter writer = con.writer();
            // method
            writer.writeByte((byte)(16 + 4));
            // parameter
            PayloadCodec.write(writer, ctx);
            GameStateIo.writeState(writer, state);
            writer.flush();

            // response
            DataReader2 dataReader = con.reader();
            return getRoot().getClan().readValue(dataReader);
        } finally {
            CloseUtil.closeResource(con);
        }
    }

    /**
     * Operation 21 looks an entry up by file path; operation 22 below does the same by numeric id,
     * and both decode the reply with GameStateIo.
     */
    public Entry findRecord(Connection ctx, String filePath) throws IOException {
        GameConnection con = null;
        try {
            con = pool.acquire();
            DataWriter writer = con.writer();
            // method
            writer.writeByte((byte)(16 + 5));
            // parameter
            PayloadCodec.write(writer, ctx);
            writer.writeString(filePath);
            writer.flush();

            // response
            DataReader2 dataReader = con.reader();
            return GameStateIo.readState(dataReader);
        } finally {
            CloseUtil.closeResource(con);
        }
    }

    public Entry getRecord(Connection ctx, long recordId) throws IOException {
        GameConnection con = null;
        try {
            con = pool.acquire();
            DataWriter writer = con.writer();
            // method
            writer.writeByte((byte)(16 + 6));
            // parameter
            PayloadCodec.write(writer, ctx);
            writer.writeLong(recordId);
            writer.flush();

            // response
            DataReader2 dataReader = con.reader();
            return GameStateIo.readState(dataReader);
        } finally {
            CloseUtil.closeResource(con);
        }
    }

    /**
     * Operation 23 asks for up to count items, starting at offset, among those matching the user
     * and the value and mask flags; countRange (operation 24) sends the same filter without paging
     * and reads back a long.
     */
    public Outcome queryRange(Connection ctx, Player2 userId, BitFlags value, BitFlags mask, long offset, long count) throws IOException {
        GameConnection con = null;
        try {
            con = pool.acquire();
            DataWriter writer = con.writer();
            // method
            writer.writeByte((byte)(16 + 7));
            // parameter
            PayloadCodec.write(writer, ctx);
            PairCodec.write(writer, userId);
            writer.writeFlags(value);
            writer.writeFlags(mask);
            writer.writeLong(offset);
            writer.writeLong(count);
            writer.flush();

            // response
            DataReader2 dataReader = con.reader();
            return ItemListReader.read(dataReader);
        } finally {
            CloseUtil.closeResource(con);
        }
    }

    public long countRange(Connection ctx, Player2 userId, BitFlags value, BitFlags mask) throws IOException {
        GameConnection con = null;
        try {
            con = pool.acquire();
            DataWriter writer = con.writer();
            // method
            writer.writeByte((byte)(16 + 8));
            // parameter
            PayloadCodec.write(writer, ctx);
            PairCodec.write(writer, userId);
            writer.writeFlags(value);
            writer.writeFlags(mask);
            writer.flush();

            // response
            DataReader2 dataReader = con.reader();
            return dataReader.readLong();
        } finally {
            CloseUtil.closeResource(con);
        }
    }

    /**
     * Operations 25 and 26 mirror 23 and 24 but filter by a Filter object written through
     * SerialHelper.writeOptional.
     */
    public Outcome scanFiltered(Connection ctx, Filter criteria, long offset, long count) throws IOException {
        GameConnection con = null;
        try {
            con = pool.acquire();
            DataWriter writer = con.writer();
            // method
            writer.writeByte((byte)(16 + 9));
            // parameter
            PayloadCodec.write(writer, ctx);
            SerialHelper.writeOptional(writer, criteria);
            writer.writeLong(offset);
            writer.writeLong(count);
            writer.flush();

            // response
            DataReader2 dataReader = con.reader();
            return ItemListReader.read(dataReader);
        } finally {
            CloseUtil.closeResource(con);
        }
    }

    public long countFiltered(Connection ctx, Filter criteria) throws IOException {
        GameConnection con = null;
        try {
            con = pool.acquire();
            DataWriter writer = con.writer();
            // method
            writer.writeByte((byte)(16 + 10));
            // parameter
            PayloadCodec.write(writer, ctx);
            SerialHelper.writeOptional(writer, criteria);
            writer.flush();

            // response
            DataReader2 dataReader = con.reader();
            return dataReader.readLong();
        } finally {
            CloseUtil.closeResource(con);
        }
    }

    /**
     * Operation 28 counts with flags relative to a stripped entry; the reply is a single long.
     */
    public long countBetween(Connection ctx, Entry state, BitFlags value, BitFlags mask) throws IOException {
        GameConnection con = null;
        try {
            state = stripTarget(state);

            con = pool.acquire();
            DataWriter writer = con.writer();
            // method
            writer.writeByte((byte)(16 + 12));
            // parameter
            PayloadCodec.write(writer, ctx);
            GameStateIo.writeState(writer, state);
            writer.writeFlags(value);
            writer.writeFlags(mask);
            writer.flush();

            // response
            DataReader2 dataReader = con.reader();
            return dataReader.readLong();
        } finally {
            CloseUtil.closeResource(con);
        }
    }

    /**
     * Operation 29 sends the stripped entry and the user and reads back flags.
     */
    public BitFlags readBound(Connection ctx, Entry state, Player2 userId) throws IOException {
        GameConnection con = null;
        try {
            state = stripTarget(state);

            con = pool.acquire();
            DataWriter writer = con.writer();
            // method
            writer.writeByte((byte)(16 + 13));
            // parameter
            PayloadCodec.write(writer, ctx);
            GameStateIo.writeState(writer, state);
            PairCodec.write(writer, userId);
            writer.flush();

            // response
            DataReader2 dataReader = con.reader();
            return dataReader.readFlags();
        } finally {
            CloseUtil.closeResource(con);
        }
    }

    /**
     * Operations 31 and 32 both decode a Cursor2; 31 selects by user, 32 by offset and count.
     */
    public Cursor2 readSeries(Connection ctx, Entry state, Player2 userId) throws IOException {
        GameConnection con = null;
        try {
            state = stripTarget(state);

            con = pool.acquire();
            DataWriter writer = con.writer();
            // method
            writer.writeByte((byte)(16 + 15));
            // parameter
            PayloadCodec.write(writer, ctx);
            GameStateIo.writeState(writer, state);
            PairCodec.write(writer, userId);
            writer.flush();

            // response
            DataReader2 dataReader = con.reader();
            return CursorCodec.read(dataReader);
        } finally {
            CloseUtil.closeResource(con);
        }
    }

    public Cursor2 readSeriesRange(Connection ctx, Entry state, long offset, long count) throws IOException {
        GameConnection con = null;
        try {
            state = stripTarget(state);

            con = pool.acquire();
            DataWriter writer = con.writer();
            // method
            writer.writeByte((byte)(16 + 16));
            // parameter
            PayloadCodec.write(writer, ctx);
            GameStateIo.writeState(writer, state);
            writer.writeLong(offset);
            writer.writeLong(count);
            writer.flush();

            // response
            DataReader2 dataReader = con.reader();
            return CursorCodec.read(dataReader);
        } finally {
            CloseUtil.closeResource(con);
        }
    }

    /**
     * Clones the target, then nulls the two Picture fields, the label, the notes and the tag on
     * the clone. The target must not be null, since clone is called on it directly.
     */
    private Entry stripTarget(Entry target) {
        Entry stripped = target.clone();
        stripped.setPrimaryCd((Picture) null);
        stripped.setSecondaryCd((Picture) null);
        stripped.setLabel(null);
        stripped.setNotes(null);
        stripped.setTag(null);
        return stripped;
    }
}
