/*
 * Reads an optional StringHolder. A leading boolean comes first; true means a string follows and
 * becomes the holder's text, and false yields null.
 */
package app.game;

import java.io.IOException;

public final class MessageIO {
  private MessageIO() {
  }
  public static StringHolder read(final DataReader2 reader) throws IOException {
    if (reader.readBoolean()) {
      final StringHolder buffs = new StringHolder();
      readInto(reader, buffs);
      return buffs;
    }
    else { return null; }
  }
  public static void readInto(final DataReader2 reader, final StringHolder value)
      throws IOException {
    value.setText(reader.readString());
  }
}
