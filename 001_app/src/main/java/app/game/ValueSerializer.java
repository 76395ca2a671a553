/*
 * Writes and reads an optional Avatar as a presence flag, followed by its long id when the flag is
 * true. Null is written as false and read back as null. read and readBody must match write and
 * writeBody field for field.
 */
package app.game;

import java.io.IOException;

public final class ValueSerializer {
  
  private ValueSerializer() {
  }
  
  public static Avatar read(DataReader2 in) throws IOException {
    if (in.readBoolean() == true) {
      Avatar out = new Avatar();
      readBody(in,out);
      return out;
    } else {
      return null;
    }
  }
  
  public static void write(DataWriter out,Avatar in) throws IOException {
    if (in != null) {
      out.writeBoolean(true);
      writeBody(out,in);
    } else {
      out.writeBoolean(false);
    }
  }
  
  public static void readBody(DataReader2 in,Avatar out) throws IOException {
    out.setId(in.readLong());
  }
  
  public static void writeBody(DataWriter out,Avatar in) throws IOException {
    out.writeLong(in.getId());
  }
}
