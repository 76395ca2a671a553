package app.game;

import java.io.IOException;

public final class ListIo {

	private ListIo() {}
	
	/**
	 * Format: a boolean presence flag, then an int item count, then that many records.
	 */
	public static ObjectList readList(DataReader2 reader) throws IOException {
		// the list is null?
		boolean isList = reader.readBoolean();
		if (isList) {
			// read the list
			ObjectList list = new ObjectList();
			readItems(reader, list);
			return list;
		} else {
			// null
			return null;
		}
	}
	
	public static void readItems(DataReader2 reader, ObjectList list) throws IOException {
		// items in the list
		int items = reader.readInt();
		// A zero or negative count adds no items.
		for (int i = 0; i < items; i++) {
			// read item
			ChoiceTally item = RecordReader.read(reader);
			list.add(item);
		}
	}
}
