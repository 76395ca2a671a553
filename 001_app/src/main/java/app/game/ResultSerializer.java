/*
 * Reads an optional ContextInfo. A false flag yields null; otherwise the body is read as
 * timestamp, user, calendar and title, in that fixed order.
 */
package app.game;

import java.io.IOException;

public final class ResultSerializer {
  
  private ResultSerializer() {
  }
  
  public static ContextInfo read(DataReader2 in) throws IOException {
    if (in.readBoolean() == true) {
      ContextInfo out = new ContextInfo();
      readBody(in,out);
      return out;
    } else {
      return null;
    }
  }
  
  public static void readBody(DataReader2 in,ContextInfo out) throws IOException {
    out.setTimestamp(in.readLong());
    out.setUser(PairCodec.read(in));
    out.setCalendar(in.readClock());
    out.setTitle(in.readString());
  }

}
