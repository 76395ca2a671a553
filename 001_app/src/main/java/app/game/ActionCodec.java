package app.game;

import java.io.IOException;

/** Writes a game's commands and reads its events. */
public interface ActionCodec {
	void writeCommand(DataWriter out, Object command) throws IOException;

	Object readEvents(DataReader in) throws IOException;
}
