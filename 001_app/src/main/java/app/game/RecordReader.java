/*
 * Reads a ChoiceTally from a DataReader2: a presence flag, then the value and six vote counts,
 * each read as a long.
 */
package app.game;

import java.io.IOException;

public final class RecordReader {

	private RecordReader() {
	}
	
	public static ChoiceTally read(DataReader2 reader) throws IOException {
		// A false flag means no tally was written, and the method returns null without reading
		// further.
		if (reader.readBoolean()) {
			ChoiceTally tally = new ChoiceTally();
			readInto(reader, tally);
			return tally;
		} else {
			return null;
		}
	}
	
	public static void readInto(DataReader2 reader, ChoiceTally tally) throws IOException {
		// set the value...
		tally.setValue(reader.readLong());
		
		// set the votes...
		for (int i=0; i<=5; i++) {
			tally.setCount(i, reader.readLong());
		}
	}
}
