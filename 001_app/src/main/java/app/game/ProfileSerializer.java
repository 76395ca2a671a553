package app.game;

import java.io.IOException;

/**
 * Reads a LoginRecord from a stream as a presence flag followed by its fields.
 */
public final class ProfileSerializer {

  private ProfileSerializer() {
  }

  /**
   * Returns null when the leading flag is false; no fields follow in that case.
   */
  public static LoginRecord read(DataReader2 dr) throws IOException {
    boolean present = dr.readBoolean();
    if (present) {
      LoginRecord bean = new LoginRecord();
      readInto(dr, bean);
      return bean;
    } else {
      return null;
    }
  }

  /**
   * Field order must match the writer exactly: id, account, time, then uid, address, host and client.
   */
  public static void readInto(DataReader2 dr, LoginRecord bean) throws IOException {
    bean.setId(dr.readLong());
    bean.setAccount(PairCodec.read(dr));
    bean.setTime(dr.readClock());
    bean.setUid(dr.readString());
    bean.setAddress(dr.readString());
    bean.setHost(dr.readString());
    bean.setClient(dr.readString());
  }

}
