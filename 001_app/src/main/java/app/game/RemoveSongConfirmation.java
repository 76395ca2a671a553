/*
 * Handles the answer to a remove-song confirmation. On YES it removes the song at the stored index
 * and reloads the panel's song list. It then selects the first entry if any songs remain and
 * repaints the map panel. Any other answer does nothing.
 */
package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;

class RemoveSongConfirmation implements DialogResultListener {

	final ScenarioData songs;
	final int index;

	final RemoveSongListener owner;

	RemoveSongConfirmation(RemoveSongListener owner, ScenarioData songs, int index) {
		this.owner = owner;
		this.songs = songs;
		this.index = index;
	}

	public void onResult(Choice result) {
		if (result == Choice.YES) {
			songs.getSongs().remove(index);
			owner.panel.scenarioSongList.setListData(songs.getSongs().toArray());
			owner.panel.scenarioSongList.revalidate();
			// Selecting index 0 is skipped on an empty list, where there is nothing to select.
			if (songs.getSongs().size() > 0)
				owner.panel.scenarioSongList.setSelectedIndex(0);
			owner.panel.mapPanel.repaint();
		}
	}
}
