/*
 * Reads one value of any type from a DataReader2 stream.
 */
package app.game;

import java.io.IOException;

public interface ValueReader2 {
  public Object read(DataReader2 r) throws IOException;
}
