package app.game;

import java.io.IOException;

/**
 * Base interface for data loading utilities.
 */
public interface Loader {

    /**
     * Implementations may fail with IOException while reading.
     */
    public DataList load(Connection connection, Player2 account, long country, long limit) throws IOException;

}
