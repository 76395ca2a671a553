/*
 * On YES, removes the screen's selected scenario from the world's list, reloads all three scenario
 * lists from that list and repaints the map. The diplomacy and trigger lists lose their selection.
 * The main list reselects its first entry if any scenarios remain and has nothing selected once
 * the list is empty. Any other choice does nothing.
 */
package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;

class ScenarioDeleteListener implements DialogResultListener {
  
  final DeleteScenarioListener owner;
  
  ScenarioDeleteListener(DeleteScenarioListener owner) {
    this.owner = owner;
  }
  
  public void onResult(Choice choice) {
    if (choice == Choice.YES) {
      // delete the selection
      owner.screen.getWorld().getScenarioList().remove(owner.screen.getSelectedScenario());

      // update the scenario list
      owner.screen.scenarioList.setListData(owner.screen.getWorld().getScenarioList().toArray());
      owner.screen.scenarioList.revalidate();
      owner.screen.diplomacyScenarioList.setListData(owner.screen.getWorld().getScenarioList().toArray());
      owner.screen.diplomacyScenarioList.revalidate();
      owner.screen.diplomacyScenarioList.clearSelection();
      owner.screen.triggerScenarioList.setListData(owner.screen.getWorld().getScenarioList().toArray());
      owner.screen.triggerScenarioList.revalidate();
      owner.screen.triggerScenarioList.clearSelection();
      if (owner.screen.getWorld().getScenarioList().size() > 0) {
        owner.screen.scenarioList.setSelectedIndex(0);
      }

      // refresh the map panel
      owner.screen.mapPanel.repaint();
    }
  }
}
