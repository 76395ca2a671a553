/*
 * Serializes a Picture, which may be null, as a presence flag, a type byte and a type-specific
 * body. write emits false for null; otherwise it emits true, then 0 for a ContentRef or 1 for a
 * NamedEntity, then the body, and read mirrors this order exactly. A ContentRef body is its bytes
 * followed by a long id. A NamedEntity body is a string followed by a long id.
 */
package app.game;

import java.io.IOException;

public final class ListCodec {
  
  private ListCodec() {
  }
  
  public static Picture read(DataReader2 in) throws IOException {
    if (in.readBoolean() == true) {
      Picture out = null;
      byte type = in.readByte();
      switch (type) {
        case 0 : 
          ContentRef realOut = new ContentRef();
          readRealBody(in, realOut);
          out = realOut;
          break;
        case 1 : 
          NamedEntity itemOut = new NamedEntity();
          readItemBody(in, itemOut);
          out = itemOut;
          break;
        default :
          // Any type byte other than 0 or 1 aborts with a RuntimeException and leaves the stream
          // in the middle of a record.
          throw new RuntimeException("Type not supported: " + type);
      }
      return out;
    } else {
      return null;
    }
  }
  
  public static void write(DataWriter out,Picture in) throws IOException {
    if (in != null) {
      out.writeBoolean(true);
      // ContentRef is tested first, so an object that is both types is written with type byte 0.
      if (in instanceof ContentRef) {
        out.writeByte((byte)0);
        writeRealBody(out,(ContentRef)in);
      } else if (in instanceof NamedEntity) {
        out.writeByte((byte)1);
        writeItemBody(out,(NamedEntity)in);
      } else {
        throw new RuntimeException("Type not supported: " + in);
      }
    } else {
      out.writeBoolean(false);
    }
  }
  
  public static void readRealBody(DataReader2 in,ContentRef out) throws IOException {
    out.setData(in.readBytes());
    out.setId(in.readLong());
  }
  
  public static void readItemBody(DataReader2 in,NamedEntity out) throws IOException {
    out.setName(in.readString());
    out.setId(in.readLong());
  }
  
  public static void writeRealBody(DataWriter out,ContentRef in) throws IOException {
    out.writeBytes(in.getData());
    out.writeLong(in.getId());
  }
  
  public static void writeItemBody(DataWriter out,NamedEntity in) throws IOException {
    out.writeString(in.getName());
    out.writeLong(in.getId());
  }
}
