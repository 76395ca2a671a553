/*
 * Action that switches the map editor into land editing mode.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LandEditListener implements ActionListener {

	final MapEditorPanel window;

	LandEditListener(MapEditorPanel window) {
		this.window = window;
	}

	public void actionPerformed(ActionEvent e) {
		window.setEditMode(Action2.LAND_EDT);
	}
}
