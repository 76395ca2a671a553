/*
 * Callback contract that receives a single Player2.
 */
package app.game;

public interface PacketHandler {

    public void accept(Player2 player);
}
