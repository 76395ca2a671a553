/*
 * Opens a Copy Scenario dialog for the editor's selected scenario, prefilled with its name plus "
 * (Copy)". A ScenarioAddCallback is attached that holds the source scenario, the dialog and the
 * map.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CopyScenarioListener implements ActionListener {

	final MapEditorPanel owner;
	
	CopyScenarioListener(MapEditorPanel owner) {
		this.owner = owner;
	}

	
    public void actionPerformed(ActionEvent e) {
    	int scenarioNum = owner.getSelectedScenarioIndex();
		// A negative index means no scenario is selected, so no dialog opens.
		if (scenarioNum >= 0) {
	    	MapDefinition map = owner.getMap();
	    	
	    	ScenarioData copyFrom = (ScenarioData) map.getScenarioList().get(scenarioNum);

	    	ScenarioDialog dialog = new ScenarioDialog(owner, Messages.get("title.CopyScenario[i18n]: Copy Scenario"));
	    	dialog.setScenarioName(copyFrom.getName() + " (Copy)");
	    	dialog.addListener(new ScenarioAddCallback(this, copyFrom, dialog, map));
	    	dialog.setVisible(true);
		}
    }


}
