/*
 * Reads a count or a byte range of a file over a Connection.
 */
package app.game;

import java.io.IOException;

public interface Fetcher {

    Bytes fetchRange(Connection input, long fileId, long position) throws IOException;

    long fetchCount(Connection input) throws IOException;

}
