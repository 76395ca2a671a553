/*
 * Writes a nullable SortOrder as a boolean presence flag, followed by its int ordinal only when it
 * is present.
 */
package app.game;

import java.io.IOException;

public final class EnumWriter {

	private EnumWriter() {
	}
	
	// write methods
	
	public static void writeOptional(DataWriter out, SortOrder narration) throws IOException {
		// 1) presence flag
		// 2) ordinal
		if (narration != null) {
			out.writeBoolean(true);
			out.writeInt(narration.ordinal());
		} else {
			out.writeBoolean(false);
		}
	}
	
}
