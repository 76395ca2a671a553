/*
 * Enables the scenario song remove button only while a song is selected, and ignores events fired
 * while the selection is still adjusting.
 */
package app.game;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SongSelectionListener2 implements ListSelectionListener {

	final MapEditorPanel owner;
	
	SongSelectionListener2(MapEditorPanel owner) {
		this.owner = owner ;
	}

	public void valueChanged(ListSelectionEvent e) {
		if (!e.getValueIsAdjusting()) {
			if (owner.scenarioSongList.getSelectedIndex() >= 0) {
				owner.scenarioSongRemoveButton.setEnabled(true);
			} else {
				owner.scenarioSongRemoveButton.setEnabled(false);
			}
		}
	}
	
}
