/*
 * Checks DataReader's wire forms against bytes written with DataOutputStream. Strings go as a null
 * flag, a fragment count and UTF fragments joined in order. Byte arrays go as an int length, with
 * -1 meaning null. CursorCodec reads a counted list of nullable records. Each test fills the
 * shared buffer first, and reader() then wraps a snapshot of it.
 */
package app.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.junit.Test;

public class WireCodecTest {

  private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
  private final DataOutputStream out = new DataOutputStream(bytes);

  /**
   * toByteArray copies what has been written so far, so the reader must be made after all of a
   * test's writes.
   */
  private DataReader reader() {
    return new DataReader(new ByteArrayInputStream(bytes.toByteArray()));
  }

  @Test
  public void stringsComeAsNullFlagFragmentCountAndFragments() throws IOException {
    out.writeBoolean(false);
    out.writeBoolean(true);
    // A present string with zero fragments reads as empty, unlike the null that a false flag
    // gives.
    out.writeShort(0);
    out.writeBoolean(true);
    out.writeShort(2);
    out.writeUTF("ab");
    // The two fragments are joined in order into abcd.
    out.writeUTF("cd");
    DataReader in = reader();
    assertNull(in.readString());
    assertEquals("", in.readString());
    assertEquals("abcd", in.readString());
  }

  @Test
  public void negativeLengthIsNullAndLongArraysAreReadWhole() throws IOException {
    byte[] data = new byte[20000];
    for (int i = 0; i < data.length; i++) {
      // The (byte) cast wraps past 127, so the data holds both positive and negative bytes.
      data[i] = (byte) i;
    }
    out.writeInt(-1);
    out.writeInt(data.length);
    out.write(data);
    DataReader in = reader();
    assertNull(in.readBytes());
    assertArrayEquals(data, in.readBytes());
  }

  @Test
  public void cursorReadsCountedRecordsAndNullFlags() throws IOException {
    out.writeBoolean(false);
    // A present list of two entries; the first entry is absent.
    out.writeBoolean(true);
    out.writeInt(2);
    out.writeBoolean(false);
    out.writeBoolean(true);
    out.writeLong(7);
    out.writeBoolean(false); // name
    out.writeBoolean(true); // enabled
    out.writeBoolean(false); // player
    for (int i = 0; i < 5; i++) {
      out.writeBoolean(false); // note, title, tag, text, label
    }
    // Flags present, with bits 5.
    out.writeBoolean(true);
    out.writeInt(5); // flags
    out.writeBoolean(false); // time
    // A plain long with no present flag before it, read as the player count.
    out.writeLong(99);
    DataReader in = reader();
    assertNull(CursorCodec.read(in));
    Cursor2 list = CursorCodec.read(in);
    assertEquals(2, list.size());
    assertNull(list.get(0));
    EntryRecord record = (EntryRecord) list.get(1);
    assertEquals(7, record.getId());
    assertEquals(5, record.getFlags().getBits());
    assertNull(record.getTime());
    assertEquals(99, record.getPlayerCount());
  }
}
