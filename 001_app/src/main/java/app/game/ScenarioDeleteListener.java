package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;

class ScenarioDeleteListener implements DialogResultListener {
  
  final DeleteScenarioListener owner;
  
  ScenarioDeleteListener(DeleteScenarioListener owner) {
    this.owner = owner;
  }
  
  public void onResult(Choice choice) {
    // Only YES deletes; any other choice leaves the scenarios untouched.
    if (choice == Choice.YES) {
      // delete the selection
      owner.mapEditor.getMap().getScenarioList().remove(owner.mapEditor.getSelectedScenarioIndex());

      // update the scenario list
      owner.mapEditor.scenarioList.setListData(owner.mapEditor.getMap().getScenarioList().toArray());
      owner.mapEditor.scenarioList.revalidate();
      // All three lists are refilled from the same scenario list. The diplomacy and trigger lists
      // lose their selection, while the main list reselects below.
      owner.mapEditor.diplomacyScenarioList.setListData(owner.mapEditor.getMap().getScenarioList().toArray());
      owner.mapEditor.diplomacyScenarioList.revalidate();
      owner.mapEditor.diplomacyScenarioList.clearSelection();
      owner.mapEditor.triggerScenarioList.setListData(owner.mapEditor.getMap().getScenarioList().toArray());
      owner.mapEditor.triggerScenarioList.revalidate();
      owner.mapEditor.triggerScenarioList.clearSelection();
      // The first entry is selected only if scenarios remain.
      if (owner.mapEditor.getMap().getScenarioList().size() > 0) {
        owner.mapEditor.scenarioList.setSelectedIndex(0);
      }

      // refresh the map panel
      owner.mapEditor.mapPanel.repaint();
    }
  }
}
