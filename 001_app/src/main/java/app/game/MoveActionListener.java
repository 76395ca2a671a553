/*
 * Switches the map editor to the LAND_MOV edit mode on every action, ignoring the event.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MoveActionListener implements ActionListener {
	
	final MapEditorPanel window;
	
	MoveActionListener(MapEditorPanel window) { super();
		this.window = window;
	}
	
	public void actionPerformed(ActionEvent e) {
		window.setEditMode(Action2.LAND_MOV);
	}

}
