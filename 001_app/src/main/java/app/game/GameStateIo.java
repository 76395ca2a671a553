/*
 * Serialises an Entry to and from the data streams. readState and writeState frame an optional
 * entry with a leading boolean, where false stands for null. They delegate to readFields and
 * writeFields, which handle the fields in one fixed order.
 */
package app.game;

import java.io.IOException;

public final class GameStateIo {

	private GameStateIo() {
	}
	
	public static Entry readState(DataReader2 in) throws IOException {
		boolean hasState = in.readBoolean();
		if (hasState) {
			Entry state = new Entry();
			readFields(in, state);
			return state;
		} else {
			return null;
		}
	}

	public static void writeState(DataWriter out, Entry state) throws IOException {
		if (state != null) {
			out.writeBoolean(true);
			writeFields(out, state);
		} else {
			out.writeBoolean(false);
		}
	}

	/**
	 * Fields must be read in exactly the order writeFields writes them, with matching types.
	 * Adding, removing or reordering a field on only one side shifts every later field.
	 */
	public static void readFields(DataReader2 in, Entry state) throws IOException {
		state.setId(in.readLong());
		state.setName(in.readString());
		state.setEnabled(in.readBoolean());
		state.setOwner(PairCodec.read(in));
		state.setTitle(in.readString());
		state.setDescription(in.readString());
		state.setSubtitle(in.readString());
		state.setNotes(in.readString());
		state.setPrimaryCd(ListCodec.read(in));
		state.setSecondaryCd(ListCodec.read(in));
		state.setPath(in.readString());
		state.setLabel(in.readString());
		state.setTag(in.readString());
		state.setStatus(in.readClock());
		state.setComment(in.readString());
		state.setMode(in.readFlags());
		state.setState(in.readClock());
		state.setPlayerCount(in.readLong());
	}

	/**
	 * No presence flag is written here, so state must not be null; writeState is the entry point
	 * that accepts null.
	 */
	public static void writeFields(DataWriter out, Entry state) throws IOException {
		out.writeLong(state.getId());
		out.writeString(state.getName());
		out.writeBoolean(state.isEnabled());
		PairCodec.write(out, state.getOwner());
		out.writeString(state.getTitle());
		out.writeString(state.getDescription());
		out.writeString(state.getSubtitle());
		out.writeString(state.getNotes());
		ListCodec.write(out, state.getPrimaryCd());
		ListCodec.write(out, state.getSecondaryCd());
		out.writeString(state.getPath());
		out.writeString(state.getLabel());
		out.writeString(state.getTag());
		out.writeClock(state.getStatus());
		out.writeString(state.getComment());
		out.writeFlags(state.getMode());
		out.writeClock(state.getState());
		out.writeLong(state.getPlayerCount());
	}
}
