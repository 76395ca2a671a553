/*
 * Handles the answer to the zone delete dialog: on YES with a zone selected, it removes that zone
 * from the map, reloads the zone list and repaints the map.
 */
package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;

/**
 * Removes the selected zone from the map once the user answers yes.
 */
class ZoneRemoveConfirm implements DialogResultListener {

	final ZoneDeleteListener owner;

	ZoneRemoveConfirm(ZoneDeleteListener owner) {
		this.owner = owner;
	}

	public void onResult(Choice choice) {
		MapEditorPanel editor = owner.zoneEditor;
		// -1 means no zone is selected, which makes any answer do nothing.
		int index = editor.getSelectedZoneIndex();
		if ((choice == Choice.YES) && (index >= 0)) {
			editor.getMap().getZoneList().remove(index);
			editor.zoneList.setListData(editor.getMap().getZoneList().toArray());
			editor.zoneList.revalidate();
			editor.mapPanel.repaint();
		}
	}
}
