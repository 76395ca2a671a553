package app.game;

import java.io.IOException;

/**
 * Connection that hands out a writer and reader for the game stream.
 */
public interface GameConnection {

  public DataWriter openWriter() throws IOException;

  public DataReader2 openReader() throws IOException;

  public void disconnect();

}
