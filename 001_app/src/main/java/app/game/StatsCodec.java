/*
 * Serializes a ServerInfo as a presence flag, a long creation time and ten strings in fixed order:
 * name, host, version, language, password, email, country, website, description, logo. read fills
 * a fresh object only when the flag is true and otherwise returns null, and write mirrors this.
 * read(reader, ret) and write2 must keep the same field order, since each value is read back
 * purely by its position in the sequence.
 */
package app.game;

import java.io.IOException;

public final class StatsCodec {

	private StatsCodec() {
	}
	
	public static ServerInfo read(DataReader2 reader) throws IOException {

		if (reader.readBoolean()) {
			ServerInfo ret = new ServerInfo();
			read(reader, ret);
			return ret;
		} else {
			return null;
		}
	}
	
	public static void write(DataWriter writer, ServerInfo obj) throws IOException {

		if (obj != null) {
			writer.writeBoolean(true);
			write2(writer, obj);
		} else {
			writer.writeBoolean(false);
		}
	}
	
	public static void read(DataReader2 reader, ServerInfo ret) throws IOException {

		ret.setCreatedAt(reader.readLong());
		ret.setName(reader.readString());
		ret.setHost(reader.readString());
		ret.setVersion(reader.readString());
		ret.setLanguage(reader.readString());
		ret.setPassword(reader.readString());
		ret.setEmail(reader.readString());
		ret.setCountry(reader.readString());
		ret.setWebsite(reader.readString());
		ret.setDescription(reader.readString());
		ret.setLogo(reader.readString());
	}
	
	public static void write2(DataWriter writer, ServerInfo obj) throws IOException {

		writer.writeLong(obj.getCreatedAt());
		writer.writeString(obj.getName());
		writer.writeString(obj.getHost());
		writer.writeString(obj.getVersion());
		writer.writeString(obj.getLanguage());
		writer.writeString(obj.getPassword());
		writer.writeString(obj.getEmail());
		writer.writeString(obj.getCountry());
		writer.writeString(obj.getWebsite());
		writer.writeString(obj.getDescription());
		writer.writeString(obj.getLogo());
	}
}
