/*
 * Reads a CardList from a DataReader2: a presence flag, then a count, then that many records read
 * by OptionalRecordIO. A false flag yields null.
 */
package app.game;

import java.io.IOException;

public final class ListReader2 {

	private ListReader2() {
	}

	public static CardList readList(DataReader2 dataIn)
			throws IOException {
		if (dataIn.readBoolean()) {
			CardList list = new CardList();
			readListInto(dataIn, list);
			return list;
		}
		return null;
	}

	public static void readListInto(DataReader2 dataIn, CardList list)
			throws IOException {
		int count = dataIn.readInt();
		for (int i = 0; i < count; i++) {
			list.add(OptionalRecordIO.read(dataIn));
		}
	}

}
