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

	default void write(boolean value) throws IOException { writeBoolean(value); }

	default void write(byte value) throws IOException { writeByte(value); }

	default void write(int value) throws IOException { writeInt(value); }

	default void write(long value) throws IOException { writeLong(value); }

	default void write(String value) throws IOException { writeString(value); }

	default void write(BitFlags value) throws IOException { writeLocation(value); }

	default void write(Clock value) throws IOException { writeSettings(value); }

	default void write(Gender value) throws IOException { writeMap(value); }

	default void writeBits(BitFlags value) throws IOException { writeLocation(value); }

	default void writeFlags(BitFlags value) throws IOException { writeLocation(value); }

	default void writeKind(Clock value) throws IOException { writeSettings(value); }

	default void writeLoadOptions(LoadOptions value) throws IOException { writeState(value); }

	default void writeIds(LoadOptions value) throws IOException { writeState(value); }

	default void send() throws IOException { flush(); }

}
