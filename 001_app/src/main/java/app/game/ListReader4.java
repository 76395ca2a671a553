/*
 * Reads an optional profile list: a boolean presence flag, then an int count, then that many
 * profiles read by ProfileSerializer.
 */
package app.game;

import java.io.IOException;

public final class ListReader4 {
	private ListReader4() {
	}

	public static ObjectList2 readList(
			DataReader2 reader) throws IOException {
		if (reader.readBoolean()) {
			ObjectList2 list = new ObjectList2();
			readInto(reader, list);
			return list;
		}
		// A false flag yields null, not an empty list.
		return null;
	}

	public static void readInto(DataReader2 reader, ObjectList2 list)
			throws IOException {
		int count = reader.readInt();
		for (int j = 0; j < count; j++)
			list.add(ProfileSerializer.read(reader));
	}
}
