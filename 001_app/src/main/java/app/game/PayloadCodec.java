/*
 * Serialises a Connection as a boolean presence flag, then its identifier through PairCodec, then
 * its name string. A null Connection is written as a single false flag and read back as null.
 * readInto and writeInto skip the flag and must keep the same field order, or stored data will not
 * round-trip.
 */
package app.game;

import java.io.IOException;

public final class PayloadCodec {
  private PayloadCodec() {
  }

  public static Connection read(DataReader2 reader) throws IOException {
    boolean present = reader.readBoolean();
    if (present) {
      Connection result = new Connection();
      readInto(reader, result);
      return result;
    } else {
      return null;
    }
  }

  public static void write(DataWriter writer, Connection item) throws IOException {
    if (item != null) {
      writer.writeBoolean(true);
      writeInto(writer, item);
    } else {
      writer.writeBoolean(false);
    }
  }

  public static void readInto(DataReader2 reader, Connection result) throws IOException {
    result.setIdentifier(PairCodec.read(reader));
    result.setName(reader.readString());
  }

  public static void writeInto(DataWriter writer, Connection item) throws IOException {
    PairCodec.write(writer, item.getIdentifier());
    writer.writeString(item.getName());
  }

}
