/*
 * Starts a new game against computer players when the random-game button is pressed. In the lite
 * version it only shows an upgrade message. Otherwise it picks a map and scenario at random, fills
 * the setup, assigns AI levels and registers the game on the channel. It then opens the game,
 * records the start in the stats and hands the game to the menu screen. Any exception in the full
 * path is logged and not shown to the user.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Random;
import java.util.logging.Level;

import com.fentador.desktop.view.look.ErrorDialog;

class RandomGameAction implements ActionListener {

	final MenuScreen screen;
	final MyGamesPanel parent;

	RandomGameAction(MyGamesPanel parent, MenuScreen screen) {
		this.parent = parent;
		this.screen = screen;
	}
			
	@Override
	public void actionPerformed(ActionEvent e) {
		if (App.isLiteVersion()) {
			ErrorDialog.showMessage(parent,
					Messages.get("title.UpgradeRequired[i18n]: Please Upgrade!"),
					Messages.get("text.UpgradeRequired[i18n]: This feature is not available in the LITE version of the game. Please upgrade for full game-play options.<br><br>Go back to the dashboard screen for upgrade instructions.")
				);
			
		} else {
			try {
				Random r = new Random();

				// create random map state for AI games
				AssetStore assets = App.getMap(1L);
				ItemList2 maps = assets.readNames();
				
				// pick a map at random
				LabeledValue mapValue = (LabeledValue)maps.get(r.nextInt(maps.size()));
				long mapId = mapValue.getValue();

				// open game map
				File file = assets.dataFile(mapId);
				MapDefinition game = new MapArchive(file).getMap();
				GameState2 state;

				// pick a scenario
				state = game.exportScenario(mapId, (ScenarioData)game.getScenarioList().get(r.nextInt(game.getScenarioList().size())));

				// The name includes the time to the second, and the game is looked up by this name
				// after it is created.
				state.setName(game.getName() + " (" + new Clock().format("MMM d, yyyy HH:mm:ss") + ")");
				state.getSetup().setComputerPlayers(true);
				// nextInt(4) returns 0 to 3, so fog of war and random events are each turned on
				// with a chance of 1 in 4.
				state.getSetup().setFogOfWar(r.nextInt(4) == 0);
				state.getSetup().setRandomEvents(r.nextInt(4) == 0);
				state.getSetup().setDiplomacyEnabled(true);
				state.getSetup().setTradeEnabled(true);
				state.getSetup().setRebellionsEnabled(true);
				state.getSetup().setTimeLimited(false);
				state.getSetup().setAutoEndTurn(true);
				state.getSetup().setScoresVisible(true);
				
				// assign players
				AiPlayer.assignAiLevels(state, (Player)state.getEntityList().get(r.nextInt(state.getEntityList().size())), null);
				
				// store the game on the channel
				MapChannel channel = App.getGameManager();
				channel.createGame(state.getName(), state);
				
				// START THE game now!
				GameHost stub = channel.open(channel.findGame(state.getName()));
				// reset runs before the stats are saved and before the screen opens the game.
				stub.reset();
				// keep stats
				GameStats.setGamesStarted(GameStats.getGamesStarted() + 1);
				GameStats.save();
				
				// GO
				screen.openGame(stub);

			} catch (Exception ex) {
				MyGamesPanel.log.log(Level.SEVERE, "Random game error.", ex);
			}
		}
	}
}
