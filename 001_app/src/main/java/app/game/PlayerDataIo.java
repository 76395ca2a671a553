/*
 * Reads an optional Unit from a stream: a boolean flag, then only if it is true a long amount and
 * a string label; a false flag returns null.
 */
package app.game;

import java.io.IOException;

public final class PlayerDataIo {

	private PlayerDataIo() {
	}
	
	public static Unit read(DataReader2 in) throws IOException {
		Unit level = null;
		if (in.readBoolean()) {
			// add level info
			level = new Unit();
			readInto(in, level);			
		}
		return level;
	}

	public static void readInto(DataReader2 in, Unit data) throws IOException {
		// read level info
		data.setAmount(in.readLong());
		data.setLabel(in.readString());
	}
	
}
