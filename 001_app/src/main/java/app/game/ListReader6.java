/*
 * Decodes a GameData list from a DataReader: a presence boolean (false yields null), then an int
 * count, then that many entries read by InfoCodec and appended in order.
 */
package app.game;

import java.io.IOException;

public final class ListReader6 {

	private ListReader6() {
	}

	public static GameData read(DataReader reader) throws IOException {
		if (reader.readBoolean()) {
			GameData list = new GameData();
			readInto(reader, list);
			return list;
		} else {
			return null;
		}
	}

	public static void readInto(DataReader reader, GameData list) throws IOException {
		// A count of zero or less reads nothing and leaves the list unchanged.
		int size = reader.readInt();
		for (int i = 0; i < size; i++) {
			DownloadStats info = InfoCodec.read(reader);
			list.add(info);
		}
	}
}
