package app.game;

import com.elvovex.lib.data.score.control.RatingStore;

/**
 * Services the game screens need from the hosting session, such as messages, roles, players and
 * records looked up by id.
 */
public interface GameAccess {

    EntryRecord getSession();

    void showMessage(String title, String message, String caption, String note);

    void showNotice(String s, BitFlags bitflags);

    void showPanel(TurnRecord panel);

    AccountKey findRelation(BitFlags flags, BitFlags otherFlags);

    BitFlags findRole(Player2 player);

    void setRole(Player2 player, BitFlags bitflags);

    ItemLookup getGame();

    Messenger getPlayers();

    GameArchive getClan(long id);

    ResultHandler3 getZone(long id);

    RatingStore getScoreBoard(long id);

    ItemRepository getDetail(long id);

    default EntryRecord getEntry() { return getSession(); }
    default void registerGame(String map, String type, String description, String record) { showMessage(map, type, description, record); }
    default void put(String settings, BitFlags flags) { showNotice(settings, flags); }
    default BitFlags flagsFor(Player2 player) { return findRole(player); }
    default void assign(Player2 player, BitFlags flags) { setRole(player, flags); }
    default ItemLookup getItemLookup() { return getGame(); }
    default Messenger getMessenger() { return getPlayers(); }
    default RatingStore getRatingStore(long id) { return getScoreBoard(id); }
}
