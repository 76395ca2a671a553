package app.game;

import java.io.IOException;

/**
 * Reads typed values from a serialized stream. Each call consumes input in order, so reads must
 * match the order of the writes exactly.
 */
public interface DataReader2 {

	public String readString() throws IOException;

	public boolean readBoolean() throws IOException;

	public byte readByte() throws IOException;

	public int readInt() throws IOException;

	public long readLong() throws IOException;

	public float readFloat() throws IOException;

	public double readDouble() throws IOException;

	public byte[] readBytes() throws IOException;

	/**
	 * Fills messages starting at offset i with maxLines bytes.
	 */
	public void readFully(byte[] messages, int i, int maxLines) throws IOException;

	public Clock readRecord() throws IOException;

	public Metric readEntry() throws IOException;

	public Version readSpan() throws IOException;

	public BitFlags readRef() throws IOException;

	public Gender readKey() throws IOException;

	/**
	 * Skips data in the stream without returning it.
	 */
	public void skipBytes() throws IOException;

	default BitFlags readFlags() throws IOException { return readRef(); }

	default Version readVersion() throws IOException { return readSpan(); }

}
