/*
 * Dialog task that saves the selector's map into the parent's map file and then starts a game from
 * it. compute returns null on success or the caught exception, and onFinished branches on that
 * value. On success it exports the scenario at mapIndex, names it, sets standard scoring, assigns
 * easy AI levels around the entity at regionIndex, and enters the game through a new SessionHost;
 * a failure at either step shows an error dialog.
 */
package app.game;

import com.fentador.desktop.view.look.AsyncDialogHost;
import com.fentador.desktop.view.look.ErrorDialog;

import java.awt.Component;
import java.util.logging.Level;

class CreateGameTask2 extends AsyncDialogHost {
    
	final int mapIndex;
	final int regionIndex;
	final TestButtonListener context;
	
	CreateGameTask2(TestButtonListener context, Component parent, int mapIndex, int regionIndex) {
		super(parent);
		this.context = context;
		this.mapIndex = mapIndex;
		this.regionIndex = regionIndex;
	}

	@Override
	public Object compute() {
		try {
			// The map is set before save, so the file written holds the selector's current map.
			context.parent.getMapFile().setMap(context.selector.map);
			context.parent.getMapFile().save();
			return null;  // ok
		}
		catch (Exception e) {
			// The exception is returned, not thrown, so onFinished can tell success (null) from
			// failure.
			return e;
		}
	}
	
	@Override
	public void onFinished(Object object) {
		// done ok?
		if (object == null) {
			try {
				// load game
				GameState2 map = context.selector.map.exportScenario(0L, (ScenarioData) context.selector.map.getScenarioList().get(mapIndex));
				// The game name is the map name followed by the current time in parentheses, in
				// month, day, year, hours, minutes and seconds form.
				map.setName(context.selector.map.getName() + " (" + (new Clock()).format("MMM d, yyyy HH:mm:ss") + ")");
				map.setGoal(new StandardScoring());  // choosing standard scoring system
				// The entity at regionIndex is cast to Player, so an index that points at another
				// entity type fails here and lands in the catch below.
				AiPlayer.assignAiLevels(map, (Player) map.getEntityList().get(regionIndex), Difficulty.EASY);
				
				SessionHost controller = new SessionHost(map, new AiPlayer());
				// reset runs before enterGame, so the session starts from its initial state.
				controller.reset();

				context.parent.enterGame(controller);
			}
			catch (Exception e) {
				MapEditorPanel.log.log(Level.SEVERE, "Error creating game.", e);
				// The exception message is used as the key for the localized error text.
				ErrorDialog.showError(context.selector, Messages.get(e.getMessage()));					
			}
		}
		else {
			// show error
			Exception e = (Exception)object;
			ErrorDialog.showError(context.selector, Messages.get(e.getMessage()));
		}
	}
}
