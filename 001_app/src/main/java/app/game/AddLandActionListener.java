/*
 * Button listener that switches its map editor panel into the land-adding edit mode when fired.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddLandActionListener implements ActionListener {
	final MapEditorPanel owner;
	
	AddLandActionListener(MapEditorPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		// switch edit mode
		owner.setEditMode(Action2.LAND_ADD);
	}
}
