package app.game;

import java.io.IOException;

public final class ListCodec4 {

	private ListCodec4() {
	}

	/**
	 * A presence boolean, the count, then each profile; false yields null.
	 */
	public static EntryList readList(DataReader2 in) throws IOException {
		if (!in.readBoolean()) {
			return null;
		}
		EntryList list = new EntryList();
		int size = in.readInt();
		for (int i = 0; i < size; i++) {
			list.add(ProfileIo.readProfile(in));
		}
		return list;
	}
}
