package app.game;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Shows the triggers of the scenario selected on the triggers tab; adding needs a scenario,
 * removing a trigger selected afterwards.
 */
class TriggerScenarioSelectionListener implements ListSelectionListener {

	final MapEditorPanel owner;

	TriggerScenarioSelectionListener(MapEditorPanel owner) {
		this.owner = owner;
	}

	public void valueChanged(ListSelectionEvent e) {
		if (!e.getValueIsAdjusting()) {
			int index = owner.getSelectedTriggerScenarioIndex();
			ScenarioData scenario = index >= 0 ? (ScenarioData) owner.getMap().getScenarioList().get(index) : null;
			owner.triggerList.setListData(owner.formatTriggers(scenario));
			owner.triggerList.revalidate();
			owner.triggerAddButton.setEnabled(index >= 0);
			owner.triggerRemoveButton.setEnabled(false);
		}
	}
}
