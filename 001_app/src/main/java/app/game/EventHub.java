package app.game;

import java.io.IOException;

public interface EventHub extends ResultCallback, ActionCodec, StateCodec, TypedHandler {

	// as a store's value codec (Storable.getClan) it carries the game state
	default void writeValue(DataWriter out, Object state) throws IOException { writeState(out, state); }

	default Object readValue(DataReader2 in) throws IOException { return readState(in); }

	default void handle(DataWriter out, Object command) throws IOException { writeCommand(out, command); }
}
