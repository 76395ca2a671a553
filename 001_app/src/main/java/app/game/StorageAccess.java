/*
 * Extends the remote service with writes of text values and records over a connection, plus a
 * ranged stream and its length.
 */
package app.game;

import java.io.IOException;

public interface StorageAccess extends RemoteService {
   void writeText(Connection context, String key, Object value) throws IOException;

   void writeRecord(Connection context, EntryRecord command);

   Cursor2 openStream(Connection context, long offset, long count) throws IOException;

   long readLength(Connection context);
}
