/*
 * When the new-scenario dialog ends with OK, appends an empty scenario with the entered name and
 * description to the map. It then rebuilds the editor's three scenario lists and repaints the map.
 * Any other choice changes nothing.
 */
package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;

class ScenarioAddListener implements DialogResultListener {
		final ScenarioDialog scenario;
		final NewScenarioAction owner;
		ScenarioAddListener(NewScenarioAction owner, ScenarioDialog scenario) {
			this.owner = owner;
			this.scenario = scenario;
		}
		public void onResult(Choice choice) {
			if (choice == Choice.OK) {
				MapDefinition map = owner.editor.getMap();
				ScenarioData s = map.createEmptyScenario();
				s.setName(scenario.getScenarioName());
				s.setDescription(scenario.getScenarioDescription());
				// The scenario must be added before the lists are rebuilt from getScenarioList(),
				// or the new entry would not show.
				map.getScenarioList().add(s);

				owner.editor.scenarioList.setListData(owner.editor.getMap().getScenarioList().toArray());
				owner.editor.scenarioList.revalidate();
				// Only the main list selects the new last entry, at index size minus one; the
				// diplomacy and trigger lists have their selection cleared.
				owner.editor.scenarioList.setSelectedIndex(owner.editor.getMap().getScenarioList().size() - 1);
				owner.editor.diplomacyScenarioList.setListData(owner.editor.getMap().getScenarioList().toArray());
				owner.editor.diplomacyScenarioList.revalidate();
				owner.editor.diplomacyScenarioList.clearSelection();
				owner.editor.triggerScenarioList.setListData(owner.editor.getMap().getScenarioList().toArray());
				owner.editor.triggerScenarioList.revalidate();
				owner.editor.triggerScenarioList.clearSelection();
				owner.editor.mapPanel.repaint();
			}
		}
	}
