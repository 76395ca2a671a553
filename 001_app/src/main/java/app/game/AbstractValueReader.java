/*
 * Reads nullable values from a binary stream using the primitive reads of DataReader2, which
 * subclasses supply. Each method first reads a boolean presence flag and returns null when it is
 * false; otherwise it reads the payload and wraps it in the matching type. readMetric reads an
 * element count and then a type code byte, and picks one of seven list classes to fill. The writer
 * must use the same order: flag, then count, then type, then the elements.
 */
package app.game;

import java.io.IOException;

public abstract class AbstractValueReader implements DataReader2 {

  // null pointer support

  public Clock readClock() throws IOException {
    if (readBoolean()) {
      return new Clock(readLong());
    } else {
      return null;
    }
  }

  public Metric readMetric() throws IOException {
    // read list = null or not...
    if (readBoolean()) {
      // read list size
      int n = readInt();
      // read list type
      byte type = readByte();
      // Type codes are 0 strings, 1 booleans, 2 bytes, 3 ints, 4 longs, 5 floats and 6 doubles.
      // For example, flag true, n=2 and type 3 read two ints into a Row. If n is zero or negative,
      // the loop runs zero times and the list comes back empty.
      switch (type) {
      case 0:
        StringSet data0 = new StringSet();
        for (int x = 0; x < n; x++) {
          data0.add(readString());
        }
        return data0;
      case 1:
        BoolList data1 = new BoolList();
        for (int x = 0; x < n; x++) {
          data1.add(new Boolean(readBoolean()));
        }
        return data1;
      case 2:
        ByteList data2 = new ByteList();
        for (int x = 0; x < n; x++) {
          data2.add(new Byte(readByte()));
        }
        return data2;
      case 3:
        Row data3 = new Row();
        for (int x = 0; x < n; x++) {
          data3.add(new Integer(readInt()));
        }
        return data3;
      case 4:
        LoadOptions data4 = new LoadOptions();
        for (int x = 0; x < n; x++) {
          data4.add(new Long(readLong()));
        }
        return data4;
      case 5:
        FloatList data5 = new FloatList();
        for (int x = 0; x < n; x++) {
          data5.addValue(new Float(readFloat()));
        }
        return data5;
      case 6:
        DoubleList data6 = new DoubleList();
        for (int x = 0; x < n; x++) {
          data6.add(new Double(readDouble()));
        }
        return data6;
      // An unknown code throws an unchecked RuntimeException, not IOException, after the flag,
      // count and type have already been consumed.
      default:
        throw new RuntimeException("List type not supported: " + type);
      }
    } else {
      // list is null
      return null;
    }
  }

  public Version readVersion() throws IOException {
    if (readBoolean()) {
      return new Version(readString());
    } else {
      return null;
    }
  }

  public BitFlags readFlags() throws IOException {
    if (readBoolean()) {
      return new BitFlags(readInt());
    } else {
      return null;
    }
  }

  public Gender readGender() throws IOException {
    if (readBoolean()) {
      // The int is an ordinal into Gender.values(). A value out of range throws
      // ArrayIndexOutOfBoundsException, and reordering the enum constants changes what stored
      // numbers mean.
      return Gender.values()[readInt()];
    } else {
      return null;
    }
  }

}
