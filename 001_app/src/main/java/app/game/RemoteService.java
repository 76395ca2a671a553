/*
 * Remote data access: the root object, server time, records by key, and paged queries. Queries
 * select either by a player with a flag value and mask or by a filter. Each kind of query has a
 * matching method that returns a count.
 */
package app.game;

import java.io.IOException;

public interface RemoteService {
   Storable getRoot();

   long getServerTime() throws IOException;

   EntryRecord loadRecord(Connection context, String key) throws IOException;

   Cursor2 openRange(Connection context, Player2 id, BitFlags value, BitFlags mask, long offset, long count) throws IOException;

   long computeSize(Connection context, Player2 id, BitFlags value, BitFlags mask) throws IOException;

   Cursor2 openWindow(Connection context, Filter filter, long offset, long count) throws IOException;

   long measure(Connection context, Filter filter) throws IOException;

   BitFlags resolve(Connection context, EntryRecord command, Player2 id) throws IOException;
}
