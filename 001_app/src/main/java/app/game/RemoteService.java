package app.game;

import java.io.IOException;

/**
 * Read-side service. Each offset/count read has a matching call that returns its total size.
 */
public interface RemoteService {
   Storable getRoot();

   long getTotal() throws IOException;

   Command loadRecord(Context context, String key) throws IOException;

   Cursor2 openRange(Context context, Identifier id, BitFlags from, BitFlags to, long offset, long count) throws IOException;

   long computeSize(Context context, Identifier id, BitFlags from, BitFlags to) throws IOException;

   Cursor2 openWindow(Context context, Filter filter, long offset, long count) throws IOException;

   long measure(Context context, Filter filter) throws IOException;

   BitFlags resolve(Context context, Command command, Identifier id) throws IOException;
}
