package app.game;

import java.io.IOException;

public final class ListReader7 {

	private ListReader7() {
	}

	/**
	 * Reads a nullable list of chat messages: a presence boolean, the count, then each message.
	 */
	public static ObjectArrayList readList(DataReader2 reader) throws IOException {
		if (!reader.readBoolean()) {
			return null;
		}
		ObjectArrayList list = new ObjectArrayList();
		int size = reader.readInt();
		for (int i = 0; i < size; i++) {
			list.add(MessageCodec.read(reader));
		}
		return list;
	}
}
