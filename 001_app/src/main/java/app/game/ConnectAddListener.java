/*
 * Switches the map editor it was given into CONNECT_ADD edit mode whenever its button fires.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConnectAddListener implements ActionListener {

	final MapEditorPanel owner;
	
	ConnectAddListener(MapEditorPanel owner0) {
		owner = owner0;
	}

	public void actionPerformed(ActionEvent e) {
		owner.setEditMode(Action2.CONNECT_ADD);
	}
}
