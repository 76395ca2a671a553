package app.game;

import java.io.IOException;

public final class SnapshotCodec {

	private SnapshotCodec() {
		// nothing
	}

	/**
	 * A leading boolean marks presence: false yields null, which matches how write encodes a null
	 * profile.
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
	 * The field order must match writeFields exactly. The stream carries no field tags, so
	 * reordering either side misreads every field after the change.
	 */
	public static void readFields(DataReader2 in, PlayerProfile obj) throws IOException {
		obj.setTimestamp(in.readLong());
		obj.setRegion(ValueSerializer.read(in));
		obj.setUnit(ListCodec.read(in));
		obj.setName(in.readString());
		obj.setTitle(in.readString());
		obj.setSubtitle(in.readString());
		obj.setLabel(in.readString());
		obj.setCreated(in.readClock());
		obj.setNote(in.readString());
		obj.setOwner(in.readFlags());
		obj.setUpdated(in.readClock());
	}

	public static void writeFields(DataWriter out, PlayerProfile obj) throws IOException {
		out.writeLong(obj.getTimestamp());
		ValueSerializer.write(out, obj.getRegion());
		ListCodec.write(out, obj.getUnit());
		out.writeString(obj.getName());
		out.writeString(obj.getTitle());
		out.writeString(obj.getSubtitle());
		out.writeString(obj.getLabel());
		out.writeClock(obj.getCreated());
		out.writeString(obj.getNote());
		out.writeFlags(obj.getOwner());
		out.writeClock(obj.getUpdated());
	}
}
