package app.game;

import java.io.IOException;

public final class SummaryListReader {

	private SummaryListReader() {
	}

	/**
	 * A presence boolean, the count, then each summary; false yields null.
	 */
	public static History readSummaryList(DataReader2 in) throws IOException {
		if (!in.readBoolean()) {
			return null;
		}
		History list = new History();
		int size = in.readInt();
		for (int i = 0; i < size; i++) {
			list.add(RecordCodec3.readRecord(in));
		}
		return list;
	}
}
