package app.game;

import java.io.IOException;

/**
 * Reads a Profile from a stream as a presence flag followed by its fields.
 */
public final class ProfileSerializer {

  private ProfileSerializer() {
  }

  /**
   * Returns null when the leading flag is false; no fields follow in that case.
   */
  public static Profile read(DataReader2 dr) throws IOException {
    boolean present = dr.readBoolean();
    if (present) {
      Profile bean = new Profile();
      readInto(dr, bean);
      return bean;
    } else {
      return null;
    }
  }

  /**
   * Field order must match the writer exactly: id, pair, date, then four URL strings.
   */
  public static void readInto(DataReader2 dr, Profile bean) throws IOException {
    bean.setId(dr.readLong());
    bean.setPair(PairCodec.read(dr));
    bean.setDate(dr.readDate());
    bean.setHomepageUrl(dr.readString());
    bean.setAvatarUrl(dr.readString());
    bean.setImageUrl(dr.readString());
    bean.setIconUrl(dr.readString());
  }

}
