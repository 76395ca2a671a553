/*
 * Serialises a NewsItem field by field to a DataWriter and reads it back from a DataReader.
 * readState and writeState visit the same eight fields in the same order and with matching codecs,
 * so a change to one must be mirrored in the other or later fields read garbage. The optional
 * variants put a boolean before the item: writing null produces only false, and reading false
 * returns null without consuming anything more.
 */
package app.game;

import java.io.IOException;

public final class GameStateIO {
	
	private GameStateIO() {
		// no instantiation
	}
	
	public static NewsItem readOptionalState(DataReader reader) throws IOException {
		// The flag written by writeOptionalState decides whether an item follows.
		if (reader.readBoolean()) {
			// read the actual value
			NewsItem item = new NewsItem();
			readState(reader, item);
			return item;
		} else {
			return null;
		}
	}
	
	public static void writeOptionalState(DataWriter writer, NewsItem item) throws IOException {
		if (item != null) {
			// 'flag' the value
			writer.writeBoolean(true);
			
			// write the actual value
			writeState(writer, item);
		} else {
			writer.writeBoolean(false);
		}
	}
	
	public static void readState(DataReader reader, NewsItem item) throws IOException {
		item.setId(reader.readLong());
		item.setDateTime(reader.readClock());
		item.setChannel(OptionalSerializer.read(reader));
		item.setAuthor(PairCodec.read(reader));
		item.setTitle(reader.readString());
		item.setText(reader.readString());
		item.setPicture(ListCodec.read(reader));
		item.setWebsite(reader.readString());
	}
	
	public static void writeState(DataWriter writer, NewsItem item) throws IOException {
		writer.writeLong(item.getId());
		writer.writeClock(item.getDateTime());
		OptionalSerializer.write(writer, item.getChannel());
		PairCodec.write(writer, item.getAuthor());
		writer.writeString(item.getTitle());
		writer.writeString(item.getText());
		ListCodec.write(writer, item.getPicture());
		writer.writeString(item.getWebsite());
	}
	
}
