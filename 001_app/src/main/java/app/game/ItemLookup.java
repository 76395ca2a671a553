/*
 * Contract returning a MapList for an AccountKey, as an item or as item info.
 */
package app.game;

public interface ItemLookup {

    MapList findItem(AccountKey id);

    MapList findItemInfo(AccountKey id);
}
