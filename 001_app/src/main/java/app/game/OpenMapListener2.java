package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the map utility dialog of the editor for the editor's map archive, map and map directory.
 */
class OpenMapListener2 implements ActionListener {

	final MapEditorPanel owner;
	final LoadMapCallback state;

	OpenMapListener2(MapEditorPanel owner, LoadMapCallback state) {
		this.owner = owner;
		this.state = state;
	}

	public void actionPerformed(ActionEvent e) {
		new MapUtilityDialog(owner, state.getMapFile(), owner.map, owner.mapDir).setVisible(true);
	}
}
