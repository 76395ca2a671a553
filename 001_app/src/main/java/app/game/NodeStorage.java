/*
 * Storage contract over a Connection for Proposal nodes, value lists and per-player children. A
 * Proposal can be saved, deleted or saved as a child of a Player2, and a player's children can be
 * counted and loaded as a range between from and to, in forward or reversed order. Every method
 * may throw GameException or IOException.
 */
package app.game;

import java.io.IOException;

public abstract interface NodeStorage {
   public abstract void saveNode(Connection connection, Proposal proposal) throws GameException, IOException;

   public abstract void saveValue(Connection connection, UniqueCollectionList list) throws GameException, IOException;

   public abstract void deleteNode(Connection connection, Proposal proposal) throws GameException, IOException;

   public abstract void saveChild(Connection connection, Player2 player, Proposal proposal) throws GameException, IOException;

   public abstract long countChildren(Connection connection, Player2 player) throws GameException, IOException;

   public abstract UniqueCollectionList loadRange(Connection connection, Player2 player, long from, long to) throws GameException, IOException;

   public abstract UniqueCollectionList loadRangeReversed(Connection connection, Player2 player, long from, long to) throws GameException, IOException;
}
