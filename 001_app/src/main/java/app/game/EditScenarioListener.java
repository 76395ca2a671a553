/*
 * Opens the scenario dialog for the scenario selected in the map editor.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditScenarioListener implements ActionListener {

	final MapEditorPanel panel;

	EditScenarioListener(MapEditorPanel window) {
		this.panel = window;
	}
	
	public void actionPerformed(ActionEvent arg0) {
		int index = panel.getSelectedScenarioIndex();
		// A negative index means nothing is selected, so no dialog opens.
		if (index >= 0) {
			MapDefinition map = panel.getMap();
			ScenarioData scenario = (ScenarioData) map.getScenarioList().get(index);
			
			ScenarioDialog dd = new ScenarioDialog(panel, Messages.get("title.EditScenario[i18n]: Scenario Edit"));
			dd.setScenarioName(scenario.getName());
			dd.setScenarioDescription(scenario.getDescription());
			// The refresher receives the scenario, dialog, map and index so it can write the edits
			// back, and it is registered before the dialog is shown.
			dd.addListener(new ScenarioListRefresher(this, scenario, dd, map, index));
			dd.setVisible(true);
		}
	}

}
