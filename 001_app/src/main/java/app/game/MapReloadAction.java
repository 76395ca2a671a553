/*
 * Action that replaces the editor's map with the map of a freshly created MapArchive and disables
 * saving.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MapReloadAction implements ActionListener {

	final MapEditorPanel parent;
	final LoadMapCallback callback;

	MapReloadAction(MapEditorPanel mapeditor, LoadMapCallback callback)
	{
		super();
		this.parent = mapeditor;
		this.callback = callback;
	}

	public void actionPerformed(ActionEvent actionevent)
	  {
	    callback.setMapFile(new MapArchive());
	    // The editor's map field is set before display and refresh so both use the new map.
	    parent.map = callback.getMapFile().getMap();
	    parent.mapPanel.setMap(parent.map, null);
	    parent.refreshEditorState();
	    parent.saveButton.setEnabled(false);
	  }
}
