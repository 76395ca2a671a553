package app.game;

import java.io.IOException;

/**
 * Sink for typed values. NullableEnumIo, for example, writes a boolean flag followed by an int.
 * Every call, including flush and close, may fail with IOException.
 */
public interface DataWriter {

	public void writeString(String value) throws IOException;

	public void writeBoolean(boolean value) throws IOException;

	public void writeByte(byte value) throws IOException;

	public void writeInt(int value) throws IOException;

	public void writeLong(long value) throws IOException;

	public void writeFloat(float value) throws IOException;

	public void writeDouble(double value) throws IOException;

	public void writeBytes(byte[] bytes) throws IOException;

	public void writeBytesRange(byte[] bytes, int off, int len)
			throws IOException;

	public void writeSettings(Clock value) throws IOException;

	public void writeState(Metric value) throws IOException;

	public void writeRecord(Version value) throws IOException;

	public void writeLocation(BitFlags location) throws IOException;

	public void writeMap(Gender map) throws IOException;
	
	public void flush() throws IOException;
	
	public void close() throws IOException;

}
