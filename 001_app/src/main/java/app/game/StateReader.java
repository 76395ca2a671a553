/*
 * Reads a Holding from a DataReader2: a presence flag, then season id, player, location and gold
 * in that fixed order. A false flag yields null.
 */
package app.game;

import java.io.IOException;

public final class StateReader {

	private StateReader() {
	}

	public static Holding readState(DataReader2 dataIn)
			throws IOException {
		if (dataIn.readBoolean()) {
			Holding record = new Holding();
			readStateInto(dataIn, record);
			return record;
		}
		return null;
	}

	public static void readStateInto(DataReader2 dataIn,
			Holding record) throws IOException {
		record.setSeasonId(dataIn.readLong());
		record.setPlayer(PairCodec.read(dataIn));
		record.setLocation(PlayerDataIo.read(dataIn));
		record.setGold(dataIn.readLong());
	}
}
