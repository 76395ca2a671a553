/*
 * Loads GameData over a Connection, either by load options or for a time range.
 */
package app.game;

import java.io.IOException;

public interface DataSource {

    public GameData read(Connection connection, LoadOptions options) throws IOException;

    public GameData readRange(Connection connection, long fromTime, long toTime) throws IOException;
}
