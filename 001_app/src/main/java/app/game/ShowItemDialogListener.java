/*
 * When a scenario is selected in the map editor, opens a NewSongDialog listing the data keys of
 * the map file's library. It also registers an AddSongListener that holds this listener, the
 * dialog, the scenario and the names. A negative selected index does nothing.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

class ShowItemDialogListener implements ActionListener {
	
	final LoadMapCallback panel;
	final MapEditorPanel list;

	ShowItemDialogListener(MapEditorPanel list, LoadMapCallback panel) {
		this.list = list;
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		int index = list.getSelectedScenarioIndex();
		if (index >= 0) {
			// which item
			ScenarioData item = list.getMap().getScenarioList().get(index);
			
			// make list
			List names = new ArrayList();
			ByteStore store = panel.getMapFile().getLibrary();

			// The key list is fetched again on each pass, and each key is cast to String.
			for (int i = 0; i < store.listDataKeys().size(); i++) {
				names.add((String)store.listDataKeys().get(i));
			}
			
			// show dialog
			NewSongDialog dialog = new NewSongDialog(list, names);
			dialog.addListener(new AddSongListener(this,dialog,item,names));
			
			dialog.setVisible(true);
		}
	}
}
