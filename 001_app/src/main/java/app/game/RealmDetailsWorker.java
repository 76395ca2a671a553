/*
 * Loads a realm's saved game state and its map, then opens a map overview or an error dialog.
 * compute reads the realm selected in the parent's dropdown, loads the state through a handler
 * built for the given record, and returns either an array of map definition, map image and state
 * or the caught exception. onFinished branches on which of the two it gets.
 */
package app.game;

import java.awt.Component;
import java.awt.Image;
import java.io.File;

import com.fentador.desktop.view.look.AsyncDialogHost;
import com.fentador.desktop.view.look.ErrorDialog;
import com.elvovex.lib.base.gui.swing.image.ImageFactory;

class RealmDetailsWorker extends AsyncDialogHost {

	final GameManagerPanel parent;
	final EntryRecord source;

	RealmDetailsWorker(GameManagerPanel parent, Component dialog, EntryRecord source) {
		super(dialog);
		this.parent = parent;
		this.source = source;
	}
	
	@Override
	public Object compute() {
		try {
			AbstractAccessor game = App.getGame().getRealm(((Event)parent.realmDropdown.getSelectedItem()).getId());
			GameHost messenger = (GameHost) game.createHandler(source);		
			GameState2 state = (GameState2) messenger.load();
			
			File mapArchive = App.getMap(1L).getFile(state.getMap());
			MapArchive map = new MapArchive(mapArchive);
			MapDefinition mapDefinition = map.getMap();
			Image mapImage = ImageFactory.createImage2(map.getMapImage());
			// The order must match the casts in onFinished: definition, then image, then state.
			return new Object[] {mapDefinition, mapImage, state};
		} catch (Exception e) {
			return e;
		}
	}
	
	@Override
	public void onFinished(Object output) {
		if (output instanceof Object[]) {
			Object[] result = (Object[])output;
			MapDefinition mapDefinition = (MapDefinition)result[0];
			Image mapImage = (Image)result[1];
			GameState2 state = (GameState2)result[2];
			
			// open info dialog:
			MapOverviewFrame detailsFrame = new MapOverviewFrame(parent, mapDefinition, mapImage, state);
			detailsFrame.setVisible(true);
		} else {
			Exception e = (Exception)output;
			
			// open error dialog: 
			String error = Messages.get(e.getMessage());
			ErrorDialog.show(parent, error);
		}

	}

}
