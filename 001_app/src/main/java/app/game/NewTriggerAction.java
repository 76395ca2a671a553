/*
 * Opens a New Trigger dialog for the scenario currently selected in the editor's trigger list; it
 * does nothing when no scenario is selected.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewTriggerAction implements ActionListener {

    final MapEditorPanel owner;

    NewTriggerAction(MapEditorPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent ae) {
        int scenarioIndex = owner.getSelectedTriggerScenarioIndex();
        // A negative index means nothing is selected.
        if (scenarioIndex >= 0) { // there is a scenario to hold trigger...
            // find scenario...
            final ScenarioData scenario = owner.getMap().getScenarioList().get(scenarioIndex);

            TriggerDialog dialog = new TriggerDialog(owner,
                    Messages.get("title.NewTrigger[i18n]: New Trigger"));
            // The scenario is resolved at click time and handed to the listener together with the
            // dialog, and the listener is registered before the dialog is shown.
            dialog.addListener(new TriggerAddListener(this, dialog, scenario));

            // display...
            dialog.setVisible(true);
        }
    }
}
