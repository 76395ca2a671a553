/*
 * Callback interface that receives a Clan through onClanSelected.
 */
package app.game;

public abstract interface ClanListener {
   public abstract void onClanSelected(Clan clan);
}
