/*
 * Switches the map editor into land-name editing mode on any action, ignoring the event details.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
* A land name listener.
*/
class LandNameListener implements ActionListener {
	
	final MapEditorPanel window;
	
	LandNameListener(MapEditorPanel window) {
		this.window = window;
	}
	
	public void actionPerformed(ActionEvent ignore) {
		window.setEditMode(Action2.LAND_NAM);
	}
	
}
