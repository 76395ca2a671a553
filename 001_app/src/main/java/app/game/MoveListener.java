/*
 * Callback for a move of an amount from one nation to another, with two flags.
 */
package app.game;

public interface MoveListener {
   void onMove(Nation from, Nation to, boolean flag, int amount, boolean commit);
}
