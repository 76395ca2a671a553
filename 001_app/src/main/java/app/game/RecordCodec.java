/*
 * Serialises EntityInfo as a presence flag followed by the id, name and description. read and
 * write mirror each other, and the body methods leave out the flag for callers that handle null
 * themselves.
 */
package app.game;

import java.io.IOException;

public final class RecordCodec {

	/* -- constructors -- */
	
	private RecordCodec() {
		// only static use
	}

	/* -- methods -- */
	
	public static EntityInfo read(DataReader2 reader) throws IOException {
		boolean notNull = reader.readBoolean();
		if (notNull) {
			EntityInfo item = new EntityInfo();
			readBody(reader, item);
			return item;
		} else {
			return null;
		}
	}

	/**
	 * A false flag on its own encodes null, and read returns null when it sees one.
	 */
	public static void write(DataWriter writer, EntityInfo item) throws IOException {
		if (item != null) {
			// write state
			writer.writeBoolean(true);
			writeBody(writer, item);
		} else {
			// write null
			writer.writeBoolean(false);
		}
	}
	
	/**
	 * Field order must match writeBody exactly: the long id, then the name, then the description.
	 */
	public static void readBody(DataReader2 reader, EntityInfo target) throws IOException {
		target.setId(reader.readLong());
		target.setName(reader.readString());
		target.setDescription(reader.readString());
	}
	
	public static void writeBody(DataWriter writer, EntityInfo source) throws IOException {
		writer.writeLong(source.getId());
		writer.writeString(source.getName());
		writer.writeString(source.getDescription());
	}
	
}
