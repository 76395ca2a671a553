/*
 * Reads and writes GameOptions records on data streams: a presence boolean comes first, then the
 * fields in a fixed order both sides must share.
 */
package app.game;

import java.io.IOException;

public final class RecordCodec3 {

  private RecordCodec3() {
  }

  /**
   * A false flag yields null without reading further, matching what writeRecord emits for null.
   */
  public static GameOptions readRecord(DataReader2 r) throws IOException {
    if (r.readBoolean()) {
      GameOptions root = new GameOptions();
      readRecordFields(r, root);
      return root;
    } else {
      return null;
    }
  }

  public static void writeRecord(DataWriter w, GameOptions root) throws IOException {
    if (root != null) {
      w.writeBoolean(true);
      writeRecordFields(w, root);
    } else {
      w.writeBoolean(false);
    }
  }

  /**
   * The order is long account id, enabled, root, meta, int flags, banned, then rules; changing one
   * side without the other misreads every later field.
   */
  public static void readRecordFields(DataReader2 r, GameOptions root) throws IOException {
    root.setAccountId(r.readLong());
    root.setEnabled(r.readBoolean());
    root.setRoot(r.readBoolean());
    root.setMeta(r.readBoolean());
    root.setFlags(r.readInt());
    root.setBanned(r.readBoolean());
    root.setRules(r.readFlags());
  }

  public static void writeRecordFields(DataWriter w, GameOptions root) throws IOException {
    w.writeLong(root.getAccountId());
    w.writeBoolean(root.isEnabled());
    w.writeBoolean(root.isRoot());
    w.writeBoolean(root.isMeta());
    w.writeInt(root.getFlags());
    w.writeBoolean(root.isBanned());
    w.writeFlags(root.getRules());
  }
}
