package app.game;

import java.io.IOException;

/**
 * Reads a nullable list of EntryRecords: a presence boolean, the count, then each record.
 */
public final class CursorCodec {

	private CursorCodec() {
	}

	public static Cursor2 read(DataReader2 in) throws IOException {
		if (!in.readBoolean()) {
			return null;
		}
		Cursor2 list = new Cursor2();
		int size = in.readInt();
		for (int i = 0; i < size; i++) {
			list.add(EntryRecordCodec.read(in));
		}
		return list;
	}
}
