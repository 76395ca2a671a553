/*
 * Opens a diplomacy dialog for adding a relation to the diplomacy scenario selected in the map
 * editor. A DiplomacyAddListener gets this action, the dialog and the scenario.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewRelationAction implements ActionListener {

	final MapEditorPanel panel;
	
	NewRelationAction(MapEditorPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		int scenarioIndex = panel.getSelectedDiplomacyScenarioIndex();
		// A negative index means no scenario is selected, so no dialog opens.
		if(scenarioIndex >= 0) {
			ScenarioData scenario = panel.getMap().getScenarioList().get(scenarioIndex);
			String name = Messages.getText("title.NewRelation[i18n]: New Relation");
			DiplomacyDialog dialog = new DiplomacyDialog(panel, name, scenario.getEntityNames());
			dialog.addListener(new DiplomacyAddListener(this, dialog, scenario));
			dialog.setVisible(true);
		}		
	}
}
