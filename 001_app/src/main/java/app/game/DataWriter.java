/*
 * Output contract for serializing primitives, strings, byte arrays and game value types such as
 * Clock, Version and Gender. The write overloads and send are defaults that only delegate to the
 * typed methods, so an implementation supplies just the write-prefixed methods, flush and close.
 */
package app.game;

import java.io.IOException;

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

	public void writeClock(Clock value) throws IOException;

	public void writeMetric(Metric value) throws IOException;

	public void writeVersion(Version value) throws IOException;

	public void writeFlags(BitFlags flags) throws IOException;

	public void writeGender(Gender gender) throws IOException;
	
	public void flush() throws IOException;
	
	public void close() throws IOException;

	/**
	 * Overload choice follows the argument's static type, so a short or char widens to write(int).
	 * Float, double and byte arrays have no overload here and must use their typed method.
	 */
	default void write(boolean value) throws IOException { writeBoolean(value); }

	default void write(byte value) throws IOException { writeByte(value); }

	default void write(int value) throws IOException { writeInt(value); }

	default void write(long value) throws IOException { writeLong(value); }

	default void write(String value) throws IOException { writeString(value); }

	default void write(BitFlags value) throws IOException { writeFlags(value); }

	default void write(Clock value) throws IOException { writeClock(value); }

	default void write(Gender value) throws IOException { writeGender(value); }

	/**
	 * send is only another name for flush.
	 */
	default void send() throws IOException { flush(); }

}
