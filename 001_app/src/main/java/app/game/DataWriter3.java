/*
 * Abstract writer that adds null-aware encodings for several value types on top of the DataWriter
 * primitives. Each method writes a boolean presence flag first and then a payload only when the
 * value is non-null. writeMetric writes a list as its size, a one-byte type tag from 0 to 6 and
 * then each element in its own primitive form.
 */
package app.game;

import java.io.IOException;

public abstract class DataWriter3 implements DataWriter {

	public void writeClock(Clock clock) throws IOException {
		if (clock != null) {
			writeBoolean(true);
			// A clock is stored as the single long from getTime.
			writeLong(clock.getTime());
		}
		else {
			writeBoolean(false);
		}
	}

	public void writeMetric(Metric list) throws IOException {
		if (list != null) {
			writeBoolean(true);
			
			// write size
			int size = list.value();
			writeInt(size);
			
			// write type id, then the elements
			if (list instanceof StringSet) {
				StringSet s = (StringSet) list;
				writeByte((byte)0);
				for (int i=0; i < size; i++) {
					writeString(s.get(i));
				}
			}
			else if (list instanceof BoolList) {
				BoolList s = (BoolList) list;
				writeByte((byte)1);
				for (int i=0; i < size; i++) {
					writeBoolean(s.get(i));
				}			
			}
			else if (list instanceof ByteList) {
				ByteList s = (ByteList) list;
				writeByte((byte)2);
				for (int i=0; i < size; i++) {
					writeByte(s.get(i));
				}
			}
			else if (list instanceof Row) {
				Row s = (Row) list;
				writeByte((byte)3);
				for (int i=0; i < size; i++) {
					writeInt(s.get(i));
				}
			}
			else if (list instanceof LoadOptions) {
				LoadOptions s = (LoadOptions) list;
				writeByte((byte)4);
				for (int i=0; i < size; i++) {
					writeLong(s.get(i));
				}
			}
			else if (list instanceof FloatList) {
				FloatList s = (FloatList) list;
				writeByte((byte)5);
				for (int i=0; i < size; i++) {
					// FloatList elements are read with getValue, not get as for the other types.
					writeFloat(s.getValue(i));
				}
			}
			else if (list instanceof DoubleList) {
				DoubleList s = (DoubleList) list;
				writeByte((byte)6);
				for (int i=0; i < size; i++) {
					writeDouble(s.get(i));
				}
			}
			else {
				// By this point the presence flag and the size have already been written, so a
				// partial record is left in the output before the exception.
				throw new RuntimeException("List is not supported (provide your own implementation): " + list);
			}
		}
		else {
			writeBoolean(false);
		}
	}
	
	public void writeVersion(Version version) throws IOException {
		if (version != null) {
			writeBoolean(true);
			// A version is stored as its string form.
			writeString(version.getString());
		}
		else {
			writeBoolean(false);
		}
	}

	public void writeFlags(BitFlags bitFlags) throws IOException {
		if (bitFlags != null) {
			writeBoolean(true);
			// The flags are stored as one int of bits.
			writeInt(bitFlags.getBits());
		}
		else {
			writeBoolean(false);
		}
	}

	public void writeGender(Gender key) throws IOException {
		if (key != null) {
			writeBoolean(true);
			// Stored by ordinal, so reordering the Gender constants changes how stored values map
			// back to genders.
			writeInt(key.ordinal());
		}
		else {
			writeBoolean(false);
		}
	}

}
