/*
 * Starts a demo game when its action fires. It loads the map with key 7 from store 1 and exports
 * that map's third scenario into a new game state named with the current time. It turns on
 * auto-advance, rebellion and random events, and assigns easy AI levels. The state is then created
 * through the game manager, found again by name, opened and reset, and the games-started counter
 * is increased and saved before the menu screen opens the game. A missing map shows an error
 * dialog, and any exception is logged.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.logging.Level;

import com.fentador.desktop.view.look.ErrorDialog;

class DemoStartListener implements ActionListener {
   final MenuScreen callback;
   final MyGamesPanel owner;

   DemoStartListener(MyGamesPanel panel, MenuScreen screen) {
      owner = panel;
      callback = screen;
   }

   public void actionPerformed(ActionEvent event) {
      try {
         long key = 7L;

         AssetStore mapStore = App.getMap(1L);
         Profile manifest = mapStore.loadInfo(key);
         if (manifest != null) {
            File file = mapStore.dataFile(key);
            MapArchive archive = new MapArchive(file);
            MapDefinition map = archive.getMap();
            // get(2) selects the third scenario of the map.
            ScenarioData scenario = map.getScenarioList().get(2);

            GameState2 state = map.exportScenario(key, scenario);
            // The name carries the time to the second, and findGame below locates the new game by
            // this exact name.
            state.setName("Demo (" + new Clock().format("MMM d, yyyy" + " HH:mm:ss") + ")");
            state.getSetup().setAutoAdvance(true);
            state.getSetup().setAllowRebellion(true);
            state.getSetup().setRandomEvents(true);


            // The eleventh entity of the state is passed together with the EASY level.
            AiPlayer.assignAiLevels(state, state.getEntityList().get(10), Difficulty.EASY);
            MapChannel manager = App.getGameManager();

            manager.createGame(state.getName(), state);
            EntryRecord entry = manager.findGame(state.getName());
            GameHost host = manager.open(entry);

            host.reset();

            // add game stats
            GameStats.setGamesStarted(GameStats.getGamesStarted() + 1);
            GameStats.save();

            // start loading the game
            callback.openGame(host);
         } else {
            ErrorDialog.show(owner, Messages.get("error.DemoMapMissing[i18n]: The demo map is missing. Please re-download and install it via map manager."));
         }
      } catch (Exception e) {
         MyGamesPanel.log.log(Level.SEVERE, "Activity error.", e);
      }
   }
}
