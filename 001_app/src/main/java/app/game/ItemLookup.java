package app.game;

/**
 * Lookups of an item and its info by account key.
 */
public interface ItemLookup {

    Item findItem(AccountKey id);

    MapList findItemInfo(AccountKey id);
}
