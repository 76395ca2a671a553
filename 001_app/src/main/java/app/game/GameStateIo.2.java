package app.game;

import java.io.IOException;

public final class GameStateIo {

	private GameStateIo() {
	}
	
	/**
	 * A leading boolean tells whether a state follows; false reads back as null.
	 */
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
	 * Field order must match writeFields exactly, or every later field is read wrong.
	 */
	public static void readFields(DataReader2 in, Entry state) throws IOException {
		state.setId(in.readLong());
		state.setName(in.readString());
		state.setEnabled(in.readBoolean());
		state.setPair(PairCodec.read(in));
		state.setTitle(in.readString());
		state.setDescription(in.readString());
		state.setSummary(in.readString());
		state.setDetails(in.readString());
		state.setEntries(ListCodec.read(in));
		state.setOptions(ListCodec.read(in));
		state.setCategory(in.readString());
		state.setLabel(in.readString());
		state.setNote(in.readString());
		state.setRecord(in.readRecord());
		state.setComment(in.readString());
		state.setReference(in.readRef());
		state.setLinkedRecord(in.readRecord());
		state.setTimestamp(in.readLong());
	}

	/**
	 * Any field added here must be added at the same position in readFields.
	 */
	public static void writeFields(DataWriter out, Entry state) throws IOException {
		out.writeLong(state.getId());
		out.writeString(state.getName());
		out.writeBoolean(state.isEnabled());
		PairCodec.write(out, state.getPair());
		out.writeString(state.getTitle());
		out.writeString(state.getDescription());
		out.writeString(state.getSummary());
		out.writeString(state.getDetails());
		ListCodec.write(out, state.getEntries());
		ListCodec.write(out, state.getOptions());
		out.writeString(state.getCategory());
		out.writeString(state.getLabel());
		out.writeString(state.getNote());
		out.writeRecord(state.getRecord());
		out.writeString(state.getComment());
		out.writeRef(state.getReference());
		out.writeRecord(state.getLinkedRecord());
		out.writeLong(state.getTimestamp());
	}
}
