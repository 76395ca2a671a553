/*
 * Enables the zone edit and delete buttons only while a zone is selected, and switches the editor
 * to zone edit mode once a selection change settles.
 */
package app.game;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class ZoneSelectionListener implements ListSelectionListener {

	final MapEditorPanel panel;
	
	ZoneSelectionListener(MapEditorPanel panel) {
		this.panel = panel;
	}
	
	public void valueChanged(ListSelectionEvent e) {
		// Intermediate events fired while the selection is still being adjusted are skipped.
		if (!e.getValueIsAdjusting()) {
			if (panel.getSelectedZoneIndex() >= 0) {
				panel.zoneEditButton.setEnabled(true);
				panel.zoneDeleteButton.setEnabled(true);
			} else {
				panel.zoneEditButton.setEnabled(false);
				panel.zoneDeleteButton.setEnabled(false);
			}
			
			panel.setEditMode(Action2.ZONE_EDT);
		}
	}
	
}
