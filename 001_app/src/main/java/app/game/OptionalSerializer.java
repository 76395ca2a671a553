/*
 * Writes a NameKey as a presence flag followed by its single string value, and reads it back the
 * same way. Reading returns null when the flag is false.
 */
package app.game;

import java.io.IOException;

public final class OptionalSerializer {

  private OptionalSerializer() {
  }

  public static NameKey read(DataReader2 dr) throws IOException {
    boolean present = dr.readBoolean();
    if (present) {
      NameKey bean = new NameKey();
      readFields(dr, bean);
      return bean;
    } else {
      return null;
    }
  }

  public static void write(DataWriter dw, NameKey bean) throws IOException {
    if (bean != null) {
      dw.writeBoolean(true);
      writeFields(dw, bean);
    } else {
      dw.writeBoolean(false);
    }
  }

  /**
   * Fills an existing bean, so read can create the bean first and then delegate here.
   */
  public static void readFields(DataReader2 dr, NameKey bean) throws IOException {
    bean.setValue(dr.readString());
  }

  public static void writeFields(DataWriter dw, NameKey bean) throws IOException {
    dw.writeString(bean.getValue());
  }

}
