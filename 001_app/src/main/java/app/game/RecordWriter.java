package app.game;

import java.io.IOException;

/**
 * Writes a record to the underlying data writer.
 */
public final class RecordWriter {
	// constructor
	private RecordWriter() {
	}
	
	/**
	 * Writes a presence flag first, then the fields only when present; a reader must read the flag
	 * before anything else.
	 */
	public static void writeNullable(DataWriter writer, ServerSettings serverSettings) throws IOException {
		if (serverSettings != null) {
			writer.writeBoolean(true);
			writeFields(writer, serverSettings);
		} else {
			writer.writeBoolean(false);
		}
	}
	
	/**
	 * The order is client info, OS info, version, status, and the reader must match it. serverSettings must
	 * not be null.
	 */
	public static void writeFields(DataWriter writer, ServerSettings serverSettings) throws IOException {
		writer.writeString(serverSettings.getClientInfo());
		writer.writeString(serverSettings.getOsInfo());
		writer.writeString(serverSettings.getVersion());
		writer.writeString(serverSettings.getStatus());
	}
	
}
