/*
 * Declares the persistence operations the game needs, each working through a given Connection. It
 * covers reading, writing and deleting records, nodes and snapshots, plus ranged queries by start
 * and limit. Every method that writes or deletes also declares GameException3, while read-only
 * methods declare only IOException.
 */
package app.game;

import java.io.IOException;

public interface Storage {
    void writeFile(Connection connection, String namespace, Player2 entry) throws GameException3, IOException;

    Clan readFile(Connection connection, String namespace) throws IOException;

    /**
     * Two query overloads exist: this one takes start and limit and returns an ItemList4, while
     * the other accepts such an ItemList4 as a filter and returns a Copy.
     */
    ItemList4 query(Connection connection, long start, long limit) throws IOException;

    long getLength(Connection connection) throws IOException;

    void writeRecord(Connection connection, Slot room) throws GameException3, IOException;

    void deleteRecord(Connection connection, Slot room) throws GameException3, IOException;

    Slot readRecord(Connection connection, Player2 identifier) throws IOException;

    ItemList3 openStream(Connection connection, AccountKey key) throws IOException;

    ItemList3 openRange(Connection connection, Clan context, long start, long limit) throws IOException;

    long getEntryLength(Connection connection, Clan context) throws IOException;

    /**
     * Takes the same context, start and limit as openRange, plus a ClanRole to filter by.
     */
    ItemList3 openFilteredStream(Connection connection, Clan context, ClanRole role, long start, long limit) throws IOException;

    void writeNode(Connection connection, MailMessage node) throws GameException3, IOException;

    void updateNode(Connection connection, MailMessage node) throws GameException3, IOException;

    MailMessage readNode(Connection connection, Clan context, Player2 key) throws IOException;

    AccountList listEntries(Connection connection, Clan context, long start, long limit) throws IOException;

    PlayerProfile getMetadata(Connection connection, Clan owner) throws IOException;

    Copy query(Connection connection, ItemList4 filter) throws IOException;

    void writeSnapshot(Connection connection, PlayerProfile metadata) throws GameException3, IOException;
}
