/*
 * Handles the add button: opens a ZoneNameDialog titled New Zone over the map editor and registers
 * a ZoneCreateListener built from this listener and the dialog.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for add button.
 *
 */
class NewZoneListener implements ActionListener {

	final MapEditorPanel editor;

	NewZoneListener(MapEditorPanel manager) {
		this.editor = manager;
	}

	public void actionPerformed(ActionEvent e) {
		// open dialog...
		ZoneNameDialog dialog = new ZoneNameDialog(editor, Messages.get("title.NewZone[i18n]: New Zone"));
		dialog.addListener(new ZoneCreateListener(this, dialog));
		dialog.setVisible(true);
	}

} // NewZoneListener
