/*
 * When the dialog closes with OK, adds a copy of the scenario, renamed from the dialog, to the
 * map's scenario list. It then refills the three scenario lists of the editor reached through
 * owner.owner and repaints its map panel. Any other choice leaves everything unchanged.
 */
package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;

class ScenarioAddCallback implements DialogResultListener {
  final ScenarioData scenario;
  final ScenarioDialog settings;
  final MapDefinition scenarios;
  final CopyScenarioListener owner;
  ScenarioAddCallback(final CopyScenarioListener owner, final ScenarioData scenario, final ScenarioDialog settings, final MapDefinition scenarios) {
    super();
    this.owner = owner;
    this.scenario = scenario;
    this.settings = settings;
    this.scenarios = scenarios;
  }
  @Override
  public void onResult(final Choice choice) {
    if (choice == Choice.OK) {
      // The copy, not the source, is renamed and added, so the source scenario keeps its name.
      final ScenarioData copy = (ScenarioData) SerialUtil.deepCopy(scenario);
      copy.setName(settings.getScenarioName());
      scenarios.getScenarioList().add(copy);
      owner.owner.scenarioList.setListData(scenarios.getScenarioList()
          .toArray());
      owner.owner.scenarioList.revalidate();
      // Selects the new entry, which sits at size - 1 because add appended it.
      owner.owner.scenarioList.setSelectedIndex(scenarios.getScenarioList()
          .size() - 1);
      owner.owner.diplomacyScenarioList.setListData(scenarios.getScenarioList()
          .toArray());
      owner.owner.diplomacyScenarioList.revalidate();
      // The diplomacy and trigger lists are refilled but left with no selection.
      owner.owner.diplomacyScenarioList.clearSelection();
      owner.owner.triggerScenarioList.setListData(scenarios.getScenarioList()
          .toArray());
      owner.owner.triggerScenarioList.revalidate();
      owner.owner.triggerScenarioList.clearSelection();
      owner.owner.mapPanel.repaint();
    }
  }
}
