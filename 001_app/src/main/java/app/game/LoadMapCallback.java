package app.game;

import com.fentador.desktop.BaseState;

/**
 * Holds the map archive passed on when a game is entered.
 */
public class LoadMapCallback extends BaseState {
   private MapArchive game;

   @Override
public void onOpen() {
   }

   @Override
public void onClose() {
   }

   public MapArchive getGame() {
      return this.game;
   }

   public void setGame(MapArchive game) {
      this.game = game;
   }

   @Override
public void onCancel() {
      this.changeScreen(new ZoneScreen());
   }

   /**
    * Uses the archive set by setGame; if none was set, null is passed.
    */
   public void enterGame(GameHost host) {
      this.changeScreen(new OpenGameAction(this, host, this.game));
   }
}
