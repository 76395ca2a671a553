package app.game;

import java.io.IOException;

/**
 * Connection that hands out a writer and reader for the game stream.
 */
public interface GameConnection {

  public DataWriter getWriter() throws IOException;

  public DataReader getReader() throws IOException;

  public void close();

}
