package app.game;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A data output stream based writer; the counterpart of DataReader.
 */
public class DataWriter2 extends DataWriter3 {

	/** Characters per UTF fragment; 3 bytes each at most stays under writeUTF's 65535 bytes. */
	private static final int FRAGMENT = 16383;

	private final DataOutputStream data;

	public DataWriter2(OutputStream stream) {
		this.data = new DataOutputStream(stream);
	}

	/** A null flag, the fragment count (0 for "") and the UTF fragments. */
	public void writeString(String value) throws IOException {
		data.writeBoolean(value != null);
		if (value != null) {
			int n = (value.length() + FRAGMENT - 1) / FRAGMENT;
			data.writeShort(n);
			for (int i = 0; i < n; i++) {
				data.writeUTF(value.substring(i * FRAGMENT, Math.min(value.length(), (i + 1) * FRAGMENT)));
			}
		}
	}

	public void writeBoolean(boolean value) throws IOException {
		data.writeBoolean(value);
	}

	public void writeByte(byte value) throws IOException {
		data.writeByte(value);
	}

	public void writeInt(int value) throws IOException {
		data.writeInt(value);
	}

	public void writeLong(long value) throws IOException {
		data.writeLong(value);
	}

	public void writeFloat(float value) throws IOException {
		data.writeFloat(value);
	}

	public void writeDouble(double value) throws IOException {
		data.writeDouble(value);
	}

	/** The length (-1 for null), then the bytes. */
	public void writeBytes(byte[] bytes) throws IOException {
		if (bytes == null) {
			data.writeInt(-1);
		} else {
			data.writeInt(bytes.length);
			data.write(bytes);
		}
	}

	public void writeBytesRange(byte[] bytes, int off, int len) throws IOException {
		data.write(bytes, off, len);
	}

	public void flush() throws IOException {
		data.flush();
	}

	public void close() throws IOException {
		data.close();
	}
}
