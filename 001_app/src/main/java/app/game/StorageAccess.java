package app.game;

import java.io.IOException;

/**
 * Adds write operations and offset/count reads to the read-side service.
 */
public interface StorageAccess extends RemoteService {
   void writeText(Context context, String key, Object value) throws IOException;

   void writeRecord(Context context, Command command);

   Cursor2 openStream(Context context, long offset, long count) throws IOException;

   long readLength(Context context);
}
