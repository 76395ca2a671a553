/*
 * Static helpers that read and write a MapSummary as a fixed sequence of fields over DataReader2
 * and DataWriter, with an optional form that prefixes a boolean presence flag. readProfile pairs
 * with writeOptionalProfile, and copyProfile with writeProfile; each pair must keep the same
 * twelve fields in the same order and types, or the reader misparses everything after the first
 * difference.
 */
package app.game;

import java.io.IOException;

/**
 * I/O helpers for {@link MapSummary}.
 *
 */
public final class ProfileIo {

	private ProfileIo() {
	}

	public static MapSummary readProfile(DataReader2 input) throws IOException {
		// A false flag yields null without reading any further fields.
		if (input.readBoolean()) {
			MapSummary entry = new MapSummary();
			copyProfile(input, entry);
			return entry;
		}

		return null;
	}

	public static void writeOptionalProfile(DataWriter output, MapSummary entry) throws IOException {
		if (entry != null) {
			output.write(true);
			writeProfile(output, entry);
		} else {
			output.write(false);
		}
	}

	public static void copyProfile(DataReader2 input, MapSummary entry) throws IOException {
		entry.setRevision(input.readLong());
		entry.setAvatar(ValueSerializer.read(input));
		entry.setClimate(ListCodec.read(input));
		entry.setTitle(input.readString());
		entry.setStatement(input.readString());
		entry.setLocation(input.readString());
		entry.setCredits(input.readString());
		entry.setGender(input.readGender());
		entry.setBirthday(input.readClock());
		entry.setTag(input.readString());
		entry.setRights(input.readFlags());
		entry.setModifiedDate(input.readClock());
	}

	public static void writeProfile(DataWriter output, MapSummary entry) throws IOException {
		output.write(entry.getRevision());
		ValueSerializer.write(output, entry.getAvatar());
		ListCodec.write(output, entry.getClimate());
		output.write(entry.getTitle());
		output.write(entry.getStatement());
		output.write(entry.getLocation());
		output.write(entry.getCredits());
		output.write(entry.getGender());
		output.write(entry.getBirthday());
		output.write(entry.getTag());
		output.write(entry.getRights());
		output.write(entry.getModifiedDate());
	}
}
