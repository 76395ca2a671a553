package app.game;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * A Data input stream based reader.
 */
public class DataReader extends AbstractValueReader {

    protected InputStream stream;
    private DataInputStream data;

    public DataReader(InputStream stream) {
        this.stream = stream;
        this.data = new DataInputStream(stream);
    }

    /**
     * Reads the string from the underlying stream and converts it to the proper object representation. If a null
     * value was stored then null is returned.
     * 
     * @return The string that was read or null if a null value was stored.
     * @throws IOException
     *             Thrown if there is a problem reading from the underlying stream.
     */
    public String readString() throws IOException {
        // check if not null
        boolean notNull = data.readBoolean();
        if (notNull) {
            // get array length
            short byteLength = data.readShort();
            if (byteLength == (short) 0) {
                return "";
            } else if (byteLength == (short) 1) {
                // only one array
                return data.readUTF();
            } else {
                // string could be larger than 65535 bytes; fragmented for writing
                StringBuffer buffer = new StringBuffer();
                // A negative count gives an empty string.
                for (int i = 0; i < byteLength; i++) {
                    String partial = data.readUTF();
                    buffer.append(partial);
                }
                return buffer.toString();
            }
        } else {
            return null;
        }
    }

    public boolean readBoolean() throws IOException {
        return data.readBoolean();
    }

    public byte readByte() throws IOException {
        return data.readByte();
    }

    public int readInt() throws IOException {
        return data.readInt();
    }

    public long readLong() throws IOException {
        return data.readLong();
    }

    public float readFloat() throws IOException {
        return data.readFloat();
    }

    public double readDouble() throws IOException {
        return data.readDouble();
    }

    /**
     * A negative length prefix means null; 0 gives an empty array.
     */
    public byte[] readBytes() throws IOException {
        int size = data.readInt();
        if (size >= 0) {
            return readByteArray(size);
        } else {
            return null;
        }
    }

    private byte[] readByteArray(int size) throws IOException {
        // Reads in chunks of at most 8192 bytes, so a large length prefix does not allocate
        // everything at once; for 20000 bytes it reads 8192, 8192 and 3616.
        byte[] chunk = new byte[Math.min(size, 8192)];
        ByteArrayOutputStream out = new ByteArrayOutputStream(chunk.length);
        int remaining = size;
        while (remaining > 0) {
            int count = data.read(chunk, 0, Math.min(remaining, chunk.length));
            // The stream ended before the promised size was read.
            if (count < 0) {
                throw new EOFException();
            }
            out.write(chunk, 0, count);
            remaining -= count;
        }
        return out.toByteArray();
    }

    public void readFully(byte[] b, int off, int len) throws IOException {
        data.readFully(b, off, len);
    }

    public void close() throws IOException {
        // closes the data stream and with it the underlying stream
        data.close();
    }
}
