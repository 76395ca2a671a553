package app.game;

import com.elvovex.lib.data.score.control.RatingStore;

/**
 * Services the game screens need from the hosting session, such as game registration, settings,
 * player flags, players and records looked up by id.
 */
public interface GameAccess {

    EntryRecord getSession();

    void registerGame(String map, String type, String description, String record);

    void putSettings(String s, BitFlags bitflags);

    void saveTurnRecord(TurnRecord panel);

    AccountKey findRelation(BitFlags flags, BitFlags otherFlags);

    BitFlags flagsFor(Player2 player);

    void setFlags(Player2 player, BitFlags bitflags);

    ItemLookup getGame();

    Messenger getPlayers();

    GameArchive getClan(long id);

    ResultHandler3 getZone(long id);

    RatingStore getScoreBoard(long id);

    ItemRepository getDetail(long id);

    default EntryRecord getEntry() { return getSession(); }
    default ItemLookup getItemLookup() { return getGame(); }
    default Messenger getMessenger() { return getPlayers(); }
    default RatingStore getRatingStore(long id) { return getScoreBoard(id); }
}
