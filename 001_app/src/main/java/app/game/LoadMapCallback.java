package app.game;

import com.fentador.desktop.BaseState;

/**
 * Holds the map archive passed on when a game is entered.
 */
public class LoadMapCallback extends BaseState {
   private MapArchive mapFile;

   @Override
public void onOpen() {
   }

   @Override
public void onClose() {
   }

   public MapArchive getMapFile() {
      return this.mapFile;
   }

   public void setMapFile(MapArchive mapFile) {
      this.mapFile = mapFile;
   }

   @Override
public void onCancel() {
      this.changeScreen(new ZoneScreen());
   }

   /**
    * Uses the archive set by setMapFile; if none was set, null is passed.
    */
   public void enterGame(GameHost host) {
      this.changeScreen(new OpenGameAction(this, host, this.mapFile));
   }
}
