/*
 * Reads and writes a ChatMessage as a presence flag, then its account through PairCodec, then its
 * text. The flagged read and write wrap the unflagged read and write2. Field order must match on
 * both sides, because each value is read back by position.
 */
package app.game;

import java.io.IOException;

public final class MessageCodec {

	private MessageCodec() {
	}
	
	public static ChatMessage read(DataReader2 reader) throws IOException {

		if (reader.readBoolean()) {
			ChatMessage ret = new ChatMessage();
			read(reader, ret);
			return ret;
		} else {
			return null;
		}
	}
	
	public static void write(DataWriter writer, ChatMessage obj) throws IOException {

		if (obj != null) {
			writer.writeBoolean(true);
			write2(writer, obj);
		} else {
			writer.writeBoolean(false);
		}
	}
	
	public static void read(DataReader2 reader, ChatMessage ret) throws IOException {

		ret.setAccount(PairCodec.read(reader));
		ret.setText(reader.readString());
	}
	
	public static void write2(DataWriter writer, ChatMessage obj) throws IOException {

		PairCodec.write(writer, obj.getAccount());
		writer.writeString(obj.getText());
	}
}
