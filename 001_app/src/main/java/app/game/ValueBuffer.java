/*
 * Buffer that records each written value as an object in a SerializableList, in call order.
 * Primitives are boxed rather than encoded as bytes, and flush and close do nothing.
 */
package app.game;

public class ValueBuffer extends BaseBuffer {

	private SerializableList values;

	public ValueBuffer() {
		// Starts the list with a capacity of 256.
		this(256);
	}
	
	public ValueBuffer(int capacity) {
		this.values = new SerializableList(capacity);
	}
	
	public SerializableList getValues() {
		return values;
	}
	
	private void addValue(Object o) {
		values.add(o);
	}
	
	@Override
	public void addString(String string) {
		addValue(string);
	}

	@Override
	public void addBoolean(boolean value) {
		addValue(Boolean.valueOf(value));
	}

	@Override
	public void addByte(byte value) {
		addValue(Byte.valueOf(value));
	}

	@Override
	public void addInt(int value) {
		addValue(Integer.valueOf(value));
	}

	@Override
	public void addLong(long value) {
		addValue(Long.valueOf(value));
	}

	@Override
	public void addFloat(float value) {
		addValue(Float.valueOf(value));
	}

	@Override
	public void addDouble(double value) {
		addValue(Double.valueOf(value));
	}
	
	@Override
	public void addBytes(byte[] bytes) {
		addValue(bytes);
	}

	@Override
	public void addBytesRange(byte[] bytes, int offset, int length) {
		// Only the given range is copied, into a new array of exactly length bytes. For example,
		// offset 4 with length 3 stores bytes 4 to 6.
		byte[] data = new byte[length];
		System.arraycopy(bytes, offset, data, 0, length);
		addValue(data);
	}
	
	@Override
	public void flush() {
	}

	@Override
	public void close() {
	}
}
