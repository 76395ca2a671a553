/*
 * Keeps the map editor's scenario controls in step with the selected scenario. A valid index fills
 * the entity and song lists from that scenario and enables the scenario buttons, while any
 * negative index empties both lists and disables every button. In both cases the editor then
 * switches to scenario edit mode.
 */
package app.game;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Listener for selection from within the design view.
 *
 */
class ScenarioSelectionListener2 implements ListSelectionListener {

	final MapEditorPanel manager;

	ScenarioSelectionListener2(MapEditorPanel manager) {
		this.manager = manager;
	}

	public void valueChanged(ListSelectionEvent e) {
		// Events fired while the selection is still changing are skipped, so the lists are rebuilt
		// once for each final selection.
		if (!e.getValueIsAdjusting()) {
			// update UI accordingly...
			int index = manager.getSelectedScenarioIndex();
			// Any negative index takes the empty branch below.
			if (index >= 0) {
				// valid..
				ScenarioData scenario = manager.getMap().getScenarioList().get(index);
				// build list of entity names and songs for ui
				manager.scenarioEntityList.setListData(scenario.getEntityNames().toArray());
				manager.scenarioEntityList.revalidate();
					// songs too..
				manager.scenarioSongList.setListData(scenario.getSongs().toArray());
				manager.scenarioSongList.revalidate();
					// enable buttons
				manager.scenarioEditButton.setEnabled(true);
				manager.scenarioCopyButton.setEnabled(true);
				manager.scenarioDeleteButton.setEnabled(true);
				manager.scenarioEntityAddButton.setEnabled(true);
				// Both remove buttons stay disabled, because the lists were just replaced and no
				// entity or song is selected yet.
				manager.scenarioEntityDeleteButton.setEnabled(false);
				manager.scenarioSongAddButton.setEnabled(true);
				manager.scenarioSongRemoveButton.setEnabled(false);
			} else {
				// invalid -> empty.
				manager.scenarioEntityList.setListData(new String[0]);
				manager.scenarioEntityList.revalidate();
					// songs too..
				manager.scenarioSongList.setListData(new NamedValue[0]);
				manager.scenarioSongList.revalidate();
					// disable buttons..
				manager.scenarioEditButton.setEnabled(false);
				manager.scenarioCopyButton.setEnabled(false);
				manager.scenarioDeleteButton.setEnabled(false);
				manager.scenarioEntityAddButton.setEnabled(false);
				manager.scenarioEntityDeleteButton.setEnabled(false);
				manager.scenarioSongAddButton.setEnabled(false);
				manager.scenarioSongRemoveButton.setEnabled(false);
			}
			// event..
			manager.setEditMode(Action2.SCENARIO_EDT);
		}
	}

} // ScenarioSelectionListener2
