/*
 * Writes a UniqueCollectionList to a stream as a boolean presence flag, an int count, then each
 * element through StateCodec2, and reads it back the same way. Read and write must keep this
 * order.
 */
package app.game;

import java.io.IOException;

public final class ListSerializer {

  private ListSerializer() {
  }

  public static UniqueCollectionList read(DataReader2 dr) throws IOException {
    boolean present = dr.readBoolean();
    if (present) {
      UniqueCollectionList bean = new UniqueCollectionList();
      readItems(dr, bean);
      return bean;
    } else {
      // A false flag reads back as null, mirroring write with a null bean.
      return null;
    }
  }

  public static void write(DataWriter dw, UniqueCollectionList bean) throws IOException {
    if (bean != null) {
      dw.writeBoolean(true);
      writeItems(dw, bean);
    } else {
      dw.writeBoolean(false);
    }
  }

  public static void readItems(DataReader2 dr, UniqueCollectionList bean) throws IOException {
    int length = dr.readInt();
    for (int i = 0; i < length; i++) {
      bean.add(StateCodec2.read(dr));
    }
  }

  public static void writeItems(DataWriter dw, UniqueCollectionList bean) throws IOException {
    int length = bean.size();
    dw.writeInt(length);
    for (int i = 0; i < length; i++) {
      // Every element is cast to Proposal before writing, so any other element type throws
      // ClassCastException.
      StateCodec2.write(dw, (Proposal) bean.get(i));
    }
  }

}
