/*
 * Two-way data link whose implementations supply only getWriter, getReader and close. Each of the
 * six default methods is an alias that forwards to getWriter or getReader, so all of them throw
 * the same IOException.
 */
package app.game;

import java.io.IOException;

public interface GameConnection {

  public DataWriter getWriter() throws IOException;

  public DataReader getReader() throws IOException;

  public void close();

  default DataWriter writer() throws IOException { return getWriter(); }

  default DataReader reader() throws IOException { return getReader(); }

  default DataWriter openWriter() throws IOException { return getWriter(); }

  default DataReader openReader() throws IOException { return getReader(); }

  default DataWriter getOutput() throws IOException { return getWriter(); }

  default DataReader getInput() throws IOException { return getReader(); }

}
