/*
 * Contract for applying a news item over a connection and fetching a keyed list page by offset and
 * count.
 */
package app.game;

import java.io.IOException;

public interface Config {
   void apply(Connection context, NewsItem item) throws GameException4, IOException;

   TypedList fetch(Connection context, NameKey key, long offset, long count) throws IOException;
}
