/*
 * Reads and writes a nullable ClanRole as a presence boolean followed by the ordinal.
 */
package app.game;

import java.io.IOException;

public final class NullableEnumIo {

	private NullableEnumIo() {
	}

	public static ClanRole readNullableEnum(DataReader2 reader)
			throws IOException {
		if (reader.readBoolean()) {
			// Decoding depends on the order of the constants, and an ordinal outside values()
			// throws ArrayIndexOutOfBoundsException.
			return ClanRole.values()[reader.readInt()];
		}
		return null;
	}

	public static void writeNullableEnum(DataWriter writer, ClanRole value)
			throws IOException {
		if (value != null) {
			writer.writeBoolean(true);
			writer.writeInt(value.ordinal());
		} else {
			writer.writeBoolean(false);
		}
	}
}
