/*
 * Callback that reports a player's change of active state together with a sabotage type.
 */
package app.game;

public interface ProvinceListener {
    public void onChange(Player player, boolean active, SabotageType sabotage);
}
