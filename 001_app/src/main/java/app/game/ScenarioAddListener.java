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
		/**
		 * Only OK adds a scenario; any other choice changes nothing.
		 */
		public void onResult(Choice choice) {
			if (choice == Choice.OK) {
				MapDefinition map = owner.frame.getMap();
				ScenarioData s = map.createEmptyScenario();
				s.setName(scenario.getScenarioName());
				s.setDescription(scenario.getScenarioDescription());
				map.getScenarioList().add(s);

				owner.frame.scenarioList.setListData(owner.frame.getMap().getScenarioList().toArray());
				owner.frame.scenarioList.revalidate();
				// The new scenario is last in the list, so it is selected in the main list. The
				// diplomacy and trigger lists are reloaded with no selection.
				owner.frame.scenarioList.setSelectedIndex(owner.frame.getMap().getScenarioList().size() - 1);
				owner.frame.diplomacyScenarioList.setListData(owner.frame.getMap().getScenarioList().toArray());
				owner.frame.diplomacyScenarioList.revalidate();
				owner.frame.diplomacyScenarioList.clearSelection();
				owner.frame.triggerScenarioList.setListData(owner.frame.getMap().getScenarioList().toArray());
				owner.frame.triggerScenarioList.revalidate();
				owner.frame.triggerScenarioList.clearSelection();
				owner.frame.mapPanel.repaint();
			}
		}
	}
