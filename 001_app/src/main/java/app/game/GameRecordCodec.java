/*
 * Serializes a GameRecord as a presence flag followed by the turn number, player, scenario and
 * settings clock. read and write encode null as a false flag. readInto and writeFields handle only
 * the bare fields and must keep the same field order, because the stream holds no field names.
 */
package app.game;

import java.io.IOException;

public final class GameRecordCodec {

	private GameRecordCodec() {
	}

	public static GameRecord read(DataReader2 in) throws IOException {
		if (in.readBoolean()) {
			GameRecord result = new GameRecord();
			readInto(in, result);
			return result;
		}
		else {
			return null;
		}
	}
	
	public static void write(DataWriter out, GameRecord o) throws IOException {
		if (o != null) {
			out.writeBoolean(true); // it exists!
			writeFields(out, o);
		}
		else {
			out.writeBoolean(false); 
		}
	}

	public static void readInto(DataReader2 in, GameRecord result) throws IOException {
		result.setTurnNumber(in.readLong());
		result.setPlayer(PairCodec.read(in));
		result.setScenario(RecordCodec.read(in));
		result.setSettings(in.readClock());
	}

	public static void writeFields(DataWriter out, GameRecord o) throws IOException {
		out.writeLong(o.getTurnNumber());
		PairCodec.write(out, o.getPlayer());
		RecordCodec.write(out, o.getScenario());
		out.writeClock(o.getSettings());
	}

}
