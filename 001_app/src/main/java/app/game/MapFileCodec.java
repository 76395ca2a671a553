/*
 * Binary codec for a Slot. write puts out a presence flag, then the fields in a fixed order: id,
 * owner, state, name, role. read checks the flag and returns null when it is false. readFields and
 * writeFields must keep the same order, or every field after the first mismatch is read wrongly.
 */
package app.game;

import java.io.IOException;

public final class MapFileCodec
{
	private MapFileCodec()
	{
	}

	public static Slot read(DataReader2 reader) throws IOException
	{
		if (reader.readBoolean())
		{
			Slot mapInfo = new Slot();
			readFields(reader, mapInfo);
			return mapInfo;
		}
		else
		{
			return null;
		}
	}

	public static void write(DataWriter writer, Slot mapInfo) throws IOException
	{
		if (mapInfo != null)
		{
			writer.writeBoolean(true);
			writeFields(writer, mapInfo);
		}
		else
		{
			writer.writeBoolean(false);
		}
	}

	public static void readFields(DataReader2 reader, Slot mapInfo) throws IOException
	{
		mapInfo.setId(reader.readLong());
		mapInfo.setOwner(RecordSerializer.readOptional(reader));
		mapInfo.setState(PairCodec.read(reader));
		mapInfo.setName(reader.readString());
		mapInfo.setRole(NullableEnumIo.readNullableEnum(reader));
	}

	public static void writeFields(DataWriter writer, Slot mapInfo) throws IOException
	{
		writer.writeLong(mapInfo.getId());
		RecordSerializer.writeOptional(writer, mapInfo.getOwner());
		PairCodec.write(writer, mapInfo.getState());
		writer.writeString(mapInfo.getName());
		NullableEnumIo.writeNullableEnum(writer, mapInfo.getRole());
	}
}
