/*
 * Encodes EntryRecord fields in one fixed order. readInto must mirror writeInto field for field,
 * so a field added, removed or moved has to change in both methods, or every later field is read
 * from the wrong bytes.
 */
package app.game;

import java.io.IOException;

/**
 * Codec for EntryRecord: a presence boolean, then the fields in the order of writeInto.
 */
public final class EntryRecordCodec {

	private EntryRecordCodec() {
	}

	public static EntryRecord read(DataReader2 in) throws IOException {
		// A false flag means null was written, and no fields follow.
		if (!in.readBoolean()) {
			return null;
		}
		EntryRecord record = new EntryRecord();
		readInto(in, record);
		return record;
	}

	public static void write(DataWriter out, EntryRecord record) throws IOException {
		out.writeBoolean(record != null);
		if (record != null) {
			writeInto(out, record);
		}
	}

	/**
	 * Fills an existing record without reading a presence flag, so the caller must already know a
	 * record follows.
	 */
	public static void readInto(DataReader2 in, EntryRecord record) throws IOException {
		record.setId(in.readLong());
		record.setName(in.readString());
		record.setEnabled(in.readBoolean());
		// The player is a nested block with its own encoding in PairCodec.
		record.setPlayer(PairCodec.read(in));
		record.setNote(in.readString());
		record.setTitle(in.readString());
		record.setTag(in.readString());
		record.setText(in.readString());
		record.setLabel(in.readString());
		record.setFlags(in.readFlags());
		record.setTime(in.readClock());
		record.setPlayerCount(in.readLong());
	}

	public static void writeInto(DataWriter out, EntryRecord record) throws IOException {
		out.writeLong(record.getId());
		out.writeString(record.getName());
		out.writeBoolean(record.isEnabled());
		PairCodec.write(out, record.getPlayer());
		out.writeString(record.getNote());
		out.writeString(record.getTitle());
		out.writeString(record.getTag());
		out.writeString(record.getText());
		out.writeString(record.getLabel());
		out.writeFlags(record.getFlags());
		out.writeClock(record.getTime());
		out.writeLong(record.getPlayerCount());
	}
}
