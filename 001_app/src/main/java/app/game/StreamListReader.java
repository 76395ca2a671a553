/*
 * Reads lists from a DataReader2. An optional list starts with a boolean that marks whether it is
 * present, and each list body is an int count followed by that many items, each read by
 * ResultSerializer.
 */
package app.game;

import java.io.IOException;

public final class StreamListReader {
	
	private StreamListReader() {}
	
	public static Bytes readOptionalList(final DataReader2 reader) throws IOException {
		// Stays null, not an empty list, when the presence flag is false.
		Bytes result = null;
		final boolean exists = reader.readBoolean();
		if (exists) {
			result = new Bytes();
			readItems(reader, result);
		}
		return result;
	}

	public static void readItems(final DataReader2 reader, final Bytes list) throws IOException {
		final int size = reader.readInt();
		for (int i = 0; i < size; i++) list.add(ResultSerializer.read(reader));
	}

}
