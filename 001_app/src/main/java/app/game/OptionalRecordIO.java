package app.game;

import java.io.IOException;

/**
 * Reads one nullable wall post (Status): a presence flag, then turn, owner, time and text, in the
 * field order of Status.
 */
public final class OptionalRecordIO {

	private OptionalRecordIO() {
	}

	public static Status read(DataReader2 in) throws IOException {
		if (!in.readBoolean()) {
			return null;
		}
		Status status = new Status();
		status.setTurn(in.readLong());
		status.setOwner(PairCodec.read(in));
		status.setCreated(in.readClock());
		status.setText(in.readString());
		return status;
	}
}
