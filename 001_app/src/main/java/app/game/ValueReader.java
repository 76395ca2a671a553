/*
 * Reads typed values in order from a SerializableList, advancing a position on each read and
 * casting each element to the requested type.
 */
package app.game;

public class ValueReader extends AbstractValueReader {
	private SerializableList source;
	private int position;

	public ValueReader(SerializableList source) {
		this.source = source;
	}
	
	private Object nextValue() {
		// Past the end this returns null, so readString gives null while the primitive reads throw
		// NullPointerException on unboxing.
		if (position < source.size()) {
			Object next = source.get(position);
			position++;
			return next;
		} else {
			return null;
		}
	}

	@Override
	public String readString() {
		return (String) nextValue();
	}

	@Override
	public boolean readBoolean() {
		return (Boolean) nextValue();
	}

	@Override
	public byte readByte() {
		return (Byte) nextValue();
	}
	
	@Override
	public int readInt() {
		return (Integer) nextValue();
	}

	@Override
	public long readLong() {
		return (Long) nextValue();
	}

	@Override
	public float readFloat() {
		return (Float) nextValue();
	}

	@Override
	public double readDouble() {
		return (Double) nextValue();
	}

	@Override
	public byte[] readBytes() {
		return (byte[]) nextValue();
	}

	@Override
	public void readFully(byte[] buffer, int offset, int length) {
		// Copies length bytes from the start of the next element into buffer at offset; the
		// element must hold at least length bytes.
		System.arraycopy((byte[]) nextValue(), 0, buffer, offset, length);
	}

	@Override
	public void close() {
		// does nothing
	}
	
}
