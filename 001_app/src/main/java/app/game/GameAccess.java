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

    void showPanel(ScreenPanel panel);

    AccountKey findRelation(BitFlags flags, BitFlags otherFlags);

    BitFlags findRole(Player2 player);

    void setRole(Player2 player, BitFlags bitflags);

    ItemLookup getGame();

    PlayerList getPlayers();

    ClanRecord getClan(long id);

    ResultHandler3 getZone(long id);

    RatingStore getScoreBoard(long id);

    ItemRepository getDetail(long id);
}
