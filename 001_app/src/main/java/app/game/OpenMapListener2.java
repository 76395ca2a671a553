package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the map utility dialog of the editor.
 */
class OpenMapListener2 implements ActionListener {

	final MapEditorPanel owner;

	OpenMapListener2(MapEditorPanel owner, LoadMapCallback state) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		owner.openMapUtility();
	}
}
