package app.game;

public interface MoveListener {
   /**
    * Reports a move of amount from one province to another.
    */
   void onMove(Province2 from, Province2 to, boolean flag, int amount, boolean commit);
}
