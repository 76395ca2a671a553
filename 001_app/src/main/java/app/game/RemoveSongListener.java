/*
 * Handles a remove-song click in the map editor. It reads the selected scenario and song indexes
 * and, only when both are set, opens a confirmation whose callback gets the scenario and the song
 * index.
 */
package app.game;

import com.fentador.desktop.view.look.ErrorDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Asks for confirmation before removing the selected song from the selected scenario.
 */
class RemoveSongListener implements ActionListener {

	final MapEditorPanel panel;

	RemoveSongListener(MapEditorPanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		int scenarioIndex = panel.getSelectedScenarioIndex();
		int index = panel.getSelectedSongIndex();
		// A negative index means nothing is selected in that list.
		if ((scenarioIndex >= 0) && (index >= 0)) {
			ErrorDialog.confirm(panel,
					Messages.get("title.RemoveSong[i18n]: Remove Song?"),
					Messages.get("text.RemoveSong[i18n]: Do you really want to remove the selected song?"),
					new RemoveSongConfirmation(this, panel.getSelectedScenario(), index));
		}
	}
}
