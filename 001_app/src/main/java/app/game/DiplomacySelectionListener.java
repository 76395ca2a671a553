/*
 * Reacts to a finished selection in the map editor's diplomacy scenario list by refilling the
 * relations list for the chosen scenario, or for null when nothing is selected, and then switching
 * the editor into diplomacy edit mode. The add button is enabled only while a scenario is
 * selected, and the remove button is disabled in both branches.
 */
package app.game;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class DiplomacySelectionListener implements ListSelectionListener {
	final MapEditorPanel owner;
	
	DiplomacySelectionListener(MapEditorPanel owner) {
		this.owner = owner;
	}
	
	public void valueChanged(ListSelectionEvent event) {
		// Intermediate events fired while the selection is still moving are skipped, so the list
		// is rebuilt once per completed change.
		if (!event.getValueIsAdjusting()) {
			// selection done, check people using that scenario
			int index = owner.getSelectedDiplomacyScenarioIndex();
			// figure out the selection
			if (index >= 0) {
				ScenarioData scenario = (ScenarioData)owner.getMap().getScenarioList().get(index);
				// update the people list
				owner.diplomacyList.setListData(owner.formatRelations(scenario));
				owner.diplomacyList.revalidate();
				owner.diplomacyAddButton.setEnabled(true);
				owner.diplomacyRemoveButton.setEnabled(false);
			} else {
				// no scenario selected
				owner.diplomacyList.setListData(owner.formatRelations(null));
				owner.diplomacyList.revalidate();
				owner.diplomacyAddButton.setEnabled(false);
				owner.diplomacyRemoveButton.setEnabled(false);
			}
			owner.setEditMode(Action2.DIPLOMACY_EDT);
		}
	}
}
