/*
 * Deserializes a DataList from a DataReader2: a leading boolean marks presence (false yields
 * null), then an int count is followed by that many states read by StateReader; a count of zero or
 * less adds nothing.
 */
package app.game;

import java.io.IOException;

public final class ListReader3 {

	private ListReader3() {
		// avoid constructor
	}
	
	public static DataList read(DataReader2 reader) throws IOException {
		if (reader.readBoolean()) {
			// has data
			DataList list = new DataList();
			readInto(reader, list);
			return list;
		} else {
			// no data
			return null;
		}
	}

	public static void readInto(DataReader2 reader, DataList list) throws IOException {
		// read in state
		int size = reader.readInt();
		for (int i = 0; i < size; i++) {
			list.addItem(StateReader.readState(reader));
		}
	}
	
}
