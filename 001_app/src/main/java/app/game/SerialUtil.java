package app.game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** This is a utility class for serializabale objects. */
public final class SerialUtil {

  /** This class is not meant to be instantiated by any client! */
  private SerialUtil() {}

  /** Create a deep copy of an object by serializing it and re-instancatiating it. */
  public static Serializable deepCopy(Object object) {

    // Copies by Java serialization, so every object in the graph must be Serializable, otherwise
    // writeObject throws.
    ObjectOutputStream out = null;
    ObjectInputStream in = null;
    try {
      // write out...
      ByteArrayOutputStream bout = new ByteArrayOutputStream();
      out = new ObjectOutputStream(bout);
      out.writeObject(object);
      out.flush();

      // read back in...
      ByteArrayInputStream bin = new ByteArrayInputStream(bout.toByteArray());
      in = new ObjectInputStream(bin);
      return (Serializable)in.readObject();

    } catch (IOException e) {
      // I/O and class lookup failures both give null instead of an exception.
      return null;

    } catch (ClassNotFoundException e) {
      return null;

    } finally {
      // close all...
      try {
        if (out != null) {
          out.close();
        }
        if (in != null) {
          in.close();
        }
      } catch (IOException e) {
        // Returning from finally replaces any value returned in the try, so a close failure yields
        // null even after a successful copy.
        return null;
      }
    }
  }

}
