package app.game;

import java.io.IOException;

/**
 * Interface for applying, fetching and counting entries of a game.
 */
public interface Clock2 {

    /**
     * Applies the given change.
     *
     * @param context the context to execute within
     * @param gameId the game ID
     * @param change the change to apply
     */
    public void applyChange(Connection context, long gameId, Status change) throws ResourceException, IOException;

    /**
     * Returns a range of entries.
     *
     * @param context the context to execute within
     * @param gameId the game ID
     * @param offset the start offset
     * @param limit the maximum amount of entries
     * @return the entries list
     */
    public CardList fetchRange(Connection context, long gameId, long offset, long limit) throws IOException;

    /**
     * Returns the entry count.
     *
     * @param context the context to execute within
     * @param gameId the game ID
     * @param desc description of the entries to count
     * @return the amount of entries
     */
    public long countItems(Connection context, long gameId, Clock desc) throws IOException;
}
