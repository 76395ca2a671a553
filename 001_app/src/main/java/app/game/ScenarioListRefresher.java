/*
 * Dialog callback that, when the scenario dialog closes with OK, copies the edited name and
 * description into the target ScenarioData, refreshes the owner panel's three scenario lists from
 * the map's scenario list and repaints the map; any other choice changes nothing.
 */
package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;

class ScenarioListRefresher implements DialogResultListener {

	final ScenarioDialog source;
	final ScenarioData target;

	final int index;
	final MapDefinition mapState;

	/**
	 * The owner.
	 */
	final EditScenarioListener owner;

	ScenarioListRefresher(EditScenarioListener owner, ScenarioData target, ScenarioDialog source, MapDefinition mapState, int index) {
		this.owner = owner;
		this.target = target;
		this.source = source;
		this.mapState = mapState;
		this.index = index;
	}

	public void onResult(Choice choice) {
		if (choice == Choice.OK) {
			// set strings
			this.target.setName(this.source.getScenarioName());
			this.target.setDescription(this.source.getScenarioDescription());

			// refresh list
			this.owner.panel.scenarioList.setListData(this.mapState.getScenarioList().toArray());
			this.owner.panel.scenarioList.revalidate();
			// Only the main list reselects the edited entry at the stored index; the diplomacy and
			// trigger lists have their selection cleared.
			this.owner.panel.scenarioList.setSelectedIndex(this.index);

			this.owner.panel.diplomacyScenarioList.setListData(this.mapState.getScenarioList().toArray());
			this.owner.panel.diplomacyScenarioList.revalidate();
			this.owner.panel.diplomacyScenarioList.clearSelection();

			this.owner.panel.triggerScenarioList.setListData(this.mapState.getScenarioList().toArray());
			this.owner.panel.triggerScenarioList.revalidate();
			this.owner.panel.triggerScenarioList.clearSelection();

			// refresh map
			this.owner.panel.mapPanel.repaint();
		}
	}
}
