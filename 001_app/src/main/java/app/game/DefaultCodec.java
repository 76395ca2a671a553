/*
 * Maps each EventHub codec hook to one encoder: events go through EventReader, game state through
 * SaveGameIO and results through ActionListWriter.
 */
package app.game;

import java.io.IOException;

/** Codec for commands, events, game state and results. */
public class DefaultCodec implements EventHub {

	@Override
	public void writeCommand(DataWriter out, Object o) throws IOException {
		// A command must be an Integer array with at least two elements, and only the first two
		// are written.
		Integer[] op = (Integer[]) o;
		out.writeInt((int) op[0]);
		out.writeInt((int) op[1]);
	}

	@Override
	public Object readEvents(DataReader in) throws IOException {
		return EventReader.readEvents(in);
	}

	@Override
	public void writeState(DataWriter out, Object o) throws IOException {
		SaveGameIO.writeGame(out, (GameState2) o);
	}

	@Override
	public Object readState(DataReader2 in) throws IOException {
		return SaveGameIO.readGame(in);
	}

	@Override
	public void onResult(DataWriter out, Object o) throws IOException {
		ActionListWriter.writeActions(out, (ItemList) o);
	}
}
