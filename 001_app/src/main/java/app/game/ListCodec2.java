package app.game;

import java.io.IOException;

public final class ListCodec2 {

  private ListCodec2() {
  }

  /**
   * Reads a boolean presence flag followed by the list; a false flag gives null.
   */
  public static AccountKey readList(DataReader2 in) throws IOException {

    // is it null?
    if (in.readBoolean()) {

      AccountKey list = new AccountKey();
      readListInto(in, list);
      return list;

    } else {
      return null;
    }
  }

  /**
   * Writes the format that readList reads: a presence flag, then the count and the pairs.
   */
  public static void writeNullableList(DataWriter out, AccountKey list) throws IOException {

    // not null?
    if (list != null) {

      // write that it is not null...
      out.writeBoolean(true);

      // now write the data...
      writeList(out, list);

    } else {
      // just write that the list is null...
      out.writeBoolean(false);
    }
  }

  /**
   * Appends to the given list without clearing it. A count of zero or less reads no pairs.
   */
  public static void readListInto(DataReader2 in, AccountKey list) throws IOException {

    // read count and all pairs...
    int n = in.readInt();
    for (int x = 0; x < n; x++) {
      list.add(PairCodec.read(in));
    }
  }

  public static void writeList(DataWriter out, AccountKey list) throws IOException {

    // write count and all pairs...
    int n = list.size();
    out.writeInt(n);
    for (int x = 0; x < n; x++) {
      // Each element must be a Player2, otherwise the cast throws ClassCastException.
      PairCodec.write(out, (Player2)list.get(x));
    }
  }

}
