/*
 * On each action event, starts a new MapLoadTask that gets this action and the editor panel. The
 * stored item stays reachable through this action.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowDialogAction2 implements ActionListener {
	final LoadMapCallback item;
	final MapEditorPanel owner;

	ShowDialogAction2(MapEditorPanel owner, final LoadMapCallback item) {
		this.owner = owner;
		this.item = item;
	}

	public void actionPerformed(ActionEvent e) {
		MapLoadTask action = new MapLoadTask(this, owner);
		action.start();
	}
}
