/*
 * Declares a reader of typed values, from primitives, strings and byte arrays to game types such
 * as clocks, metrics, versions, flags and genders. RecordSerializer pulls clan fields from it in
 * the same order they were written.
 */
package app.game;

import java.io.IOException;

public interface DataReader2 {

	public String readString() throws IOException;

	public boolean readBoolean() throws IOException;

	public byte readByte() throws IOException;

	public int readInt() throws IOException;

	public long readLong() throws IOException;

	public float readFloat() throws IOException;

	public double readDouble() throws IOException;

	/**
	 * Takes no length, so the size of the returned array is decided by the implementation, unlike
	 * readFully, which fills a caller's array.
	 */
	public byte[] readBytes() throws IOException;

	/**
	 * Fills b starting at offset off with len bytes.
	 */
	public void readFully(byte[] b, int off, int len) throws IOException;

	public Clock readClock() throws IOException;

	public Metric readMetric() throws IOException;

	public Version readVersion() throws IOException;

	public BitFlags readFlags() throws IOException;

	public Gender readGender() throws IOException;

	/**
	 * Closes the stream; no reads may follow.
	 */
	public void close() throws IOException;

}
