/*
 * Handles the Test button of a MapEditorPanel: if no scenario or no entity is selected it shows an
 * error dialog, otherwise it starts a CreateGameTask2 for the two selected indices.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.fentador.desktop.view.look.ErrorDialog;

class TestButtonListener implements ActionListener {
  
  public void actionPerformed(ActionEvent arg0) {
    int scenarioIndex = selector.getSelectedScenarioIndex();
    int entityIndex = selector.getSelectedEntityIndex();
    // An index of -1 on either selector means nothing is picked, so both must be chosen before a
    // task starts.
    if (scenarioIndex == -1 || entityIndex == -1) {
      // nothing selected:
      ErrorDialog.show(selector, Messages.get("title.NoSelection[i18n]: No Selection"), 
          Messages.get("text.NoScenarioAndEmpireSelection[i18n]: Please select a scenario and an empire first (\"Scenario\" tab) and press the [Test] button again!"));
    } else {
      CreateGameTask2 task = new CreateGameTask2(this, selector, scenarioIndex, entityIndex);
      task.start();
    }
  }
  
  // private implementation
  
  final MapEditorPanel selector;
  final LoadMapCallback parent;
  
  TestButtonListener(final MapEditorPanel selector, final LoadMapCallback parent) {
    this.selector = selector;
    this.parent = parent;
  }

}
