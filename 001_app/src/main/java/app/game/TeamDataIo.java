/*
 * Static helpers that write a Filter as two owner values, a name, a description and two marker
 * flag sets, optionally behind a boolean presence flag; any reader must consume the fields in this
 * same order.
 */
package app.game;

import java.io.IOException;

/**
 * I/O helpers for {@link Filter}.
 *
 */
public final class TeamDataIo {

	private TeamDataIo() {
	}

	public static void writeOptional(DataWriter output, Filter filter) throws IOException {
		if (filter != null) {
			output.write(true);
			writeBody(output, filter);
		} else {
			output.write(false);
		}
	}

	public static void writeBody(DataWriter output, Filter filter) throws IOException {
		PairCodec.write(output, filter.getPrimaryOwner());
		PairCodec.write(output, filter.getSecondaryOwner());
		output.writeString(filter.getName());
		output.writeString(filter.getDescription());
		output.writeFlags(filter.getPrimaryMarker());
		output.writeFlags(filter.getSecondaryMarker());
	}
}
