package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MapDialogAction implements ActionListener {

	// source
	final LoadMapCallback source;
	
	// the container panel
	final MapEditorPanel parent;
	
	/**
	 * Creates new listener.
	 * @param parent
	 * @param source
	 */
	MapDialogAction(final MapEditorPanel parent, final LoadMapCallback source) {
		this.parent = parent;
		this.source = source;
	}
	
	/**
	 * The callback must supply a game and the container a map. The dialog's third argument is true
	 * only when the game has an owner.
	 */
	public void actionPerformed(ActionEvent e) {
		// get active game
		MapArchive game = source.getMapFile();
		// get active map
		MapDefinition map = parent.getMap();
		
		// create dialog
		MapEditDialog dialog = new MapEditDialog(parent, parent.mapDir, game.getMapImage() != null);
		dialog.setMapName(map.getName());
		dialog.setMapAuthor(map.getAuthor());
		dialog.setMapDescription(map.getDescription());
		dialog.setWorldMap(map.getTopology().getWorldMap());
		// add listener...
		dialog.addListener(new MapScenarioCallback(this, map, dialog));
		
		// show
		dialog.setVisible(true);
	}	
}
