/*
 * Serializes PlayerProfile objects behind a leading presence flag. write emits false for null, or
 * true followed by the fields, and read mirrors this. readFields and writeFields must keep the
 * same field order and types, because the stream carries no field names. Changing one side alone
 * misreads every later value.
 */
package app.game;

import java.io.IOException;

public final class SnapshotCodec {

	private SnapshotCodec() {
		// nothing
	}

	/**
	 * A false flag returns null without reading further, so a stream written from a null profile
	 * reads back as null.
	 */
	public static PlayerProfile read(DataReader2 in) throws IOException {
		if (in.readBoolean()) {
			PlayerProfile m = new PlayerProfile();
			readFields(in, m);
			return m;
		} else {
			return null;
		}
	}

	public static void write(DataWriter out, PlayerProfile m) throws IOException {
		if (m != null) {
			out.writeBoolean(true);
			writeFields(out, m);
		} else {
			out.writeBoolean(false);
		}
	}

	/**
	 * Expects the stream positioned just after the presence flag, or at the start of a bare field
	 * block written by writeFields.
	 */
	public static void readFields(DataReader2 in, PlayerProfile obj) throws IOException {
		obj.setClanId(in.readLong());
		obj.setRegion(ValueSerializer.read(in));
		obj.setPicture(ListCodec.read(in));
		obj.setWebsite(in.readString());
		obj.setStatement(in.readString());
		obj.setLocation(in.readString());
		obj.setContact(in.readString());
		obj.setInception(in.readClock());
		obj.setNote(in.readString());
		obj.setOwner(in.readFlags());
		obj.setCreation(in.readClock());
	}

	public static void writeFields(DataWriter out, PlayerProfile obj) throws IOException {
		out.writeLong(obj.getClanId());
		ValueSerializer.write(out, obj.getRegion());
		ListCodec.write(out, obj.getPicture());
		out.writeString(obj.getWebsite());
		out.writeString(obj.getStatement());
		out.writeString(obj.getLocation());
		out.writeString(obj.getContact());
		out.writeClock(obj.getInception());
		out.writeString(obj.getNote());
		out.writeFlags(obj.getOwner());
		out.writeClock(obj.getCreation());
	}
}
