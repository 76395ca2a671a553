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
			this.owner.window.scenarioList.setListData(this.mapState.getScenarioList().toArray());
			this.owner.window.scenarioList.revalidate();
			// The main list restores the edited index; the other two lists drop their selection.
			this.owner.window.scenarioList.setSelectedIndex(this.index);

			this.owner.window.diplomacyScenarioList.setListData(this.mapState.getScenarioList().toArray());
			this.owner.window.diplomacyScenarioList.revalidate();
			this.owner.window.diplomacyScenarioList.clearSelection();

			this.owner.window.triggerScenarioList.setListData(this.mapState.getScenarioList().toArray());
			this.owner.window.triggerScenarioList.revalidate();
			this.owner.window.triggerScenarioList.clearSelection();

			// refresh map
			this.owner.window.mapPanel.repaint();
		}
	}
}
