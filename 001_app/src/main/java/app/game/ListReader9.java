/*
 * Decodes payload lists from a reader. One form has a boolean presence flag in front, and the
 * count-prefixed body is read item by item through PayloadCodec.
 */
package app.game;

import java.io.IOException;

public final class ListReader9 {
  
  private ListReader9() { }
  
  public static Cursor2 readList(DataReader2 reader) throws IOException {
    boolean hasList = reader.readBoolean();
    // A false flag yields null rather than an empty list.
    if (hasList) {
      Cursor2 list = new Cursor2();
      readInto(reader, list);
      return list;
    } else
      return null;
  }
  
  public static void readInto(DataReader2 reader, Cursor2 target) throws IOException {
    // A count of zero or less adds nothing to the target.
    int size = reader.readInt();
    for (int i = 0; i < size; i++)
      target.add(PayloadCodec.read(reader));
  }
}
