/*
 * Sets the owning map editor's edit mode to Action2.CONNECT_DEL each time this action fires;
 * nothing else changes.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConnectDeleteListener implements ActionListener {

	final MapEditorPanel owner;

	ConnectDeleteListener(MapEditorPanel owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		owner.setEditMode(Action2.CONNECT_DEL);
	}
}
