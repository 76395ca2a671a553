/*
 * Opens the stored stream source on each load and wraps the opened stream in a LazyStreamPair.
 */
package app.game;

import java.io.IOException;

public class DataSourceFactory implements ContentLoader {

  private StreamSource source;

  public DataSourceFactory(StreamSource source) {
    this.source = source;
  }
  
  @Override public GameConnection load() throws IOException {
    return new LazyStreamPair(source.open());
  }

}
