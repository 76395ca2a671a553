/*
 * Each write method forwards its value unchanged to the matching add method. A subclass therefore
 * only decides where values are stored, while the typed records built on the write methods come
 * from DataWriter3.
 */
package app.game;

/**
 * Writer whose values go to add methods that cannot fail; the typed records are encoded as
 * DataWriter3 does.
 */
public abstract class BaseBuffer extends DataWriter3 {

	public abstract void addString(String value);

	public abstract void addBoolean(boolean value);

	public abstract void addByte(byte value);

	public abstract void addInt(int value);

	public abstract void addLong(long value);

	public abstract void addFloat(float value);

	public abstract void addDouble(double value);

	public abstract void addBytes(byte[] bytes);

	/**
	 * Adds length bytes of the array starting at offset; writeBytesRange passes its off and len
	 * straight through.
	 */
	public abstract void addBytesRange(byte[] bytes, int offset, int length);

	public void writeString(String value) { addString(value); }

	public void writeBoolean(boolean value) { addBoolean(value); }

	public void writeByte(byte value) { addByte(value); }

	public void writeInt(int value) { addInt(value); }

	public void writeLong(long value) { addLong(value); }

	public void writeFloat(float value) { addFloat(value); }

	public void writeDouble(double value) { addDouble(value); }

	public void writeBytes(byte[] bytes) { addBytes(bytes); }

	public void writeBytesRange(byte[] bytes, int off, int len) { addBytesRange(bytes, off, len); }
}
