package app.game;

import java.io.IOException;

/** Writes and reads a game's state. */
public interface StateCodec {
	void writeState(DataWriter out, Object state) throws IOException;

	Object readState(DataReader2 in) throws IOException;
}
