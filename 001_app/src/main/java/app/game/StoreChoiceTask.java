/*
 * Background task that passes a chosen Profile and slot to performAction on the game's asset 1.
 * Any failure is logged as a warning instead of propagating, and the result is always null.
 */
package app.game;

import java.util.logging.Level;

class StoreChoiceTask extends BackgroundTask {
   final MapListPanel owner;
   final Profile choice;
   final int slot;

   StoreChoiceTask(MapListPanel owner, Profile choice, int slot) {
      this.owner = owner;
      this.choice = choice;
      this.slot = slot;
   }

   @Override
   public Object compute() {
      try {
         App.getGame().getAsset(1L).performAction(choice, slot);
      } catch (Exception e) {
         MapListPanel.log.log(Level.WARNING, "Cannot store choice: " + (e != null ? e.getMessage() : "null"));
      }
      return null;
   }
}
