/*
 * On click, puts the map editor into the WATER_DEL edit mode; nothing else changes here.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WaterDeleteAction implements ActionListener {
	final MapEditorPanel frame;

	WaterDeleteAction(MapEditorPanel frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		frame.setEditMode(Action2.WATER_DEL);
	}

}
