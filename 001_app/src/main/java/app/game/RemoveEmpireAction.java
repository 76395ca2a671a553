/*
 * Asks for confirmation before removing the selected empire from the selected scenario of the
 * owner's map. The removal itself is left to a RemoveEntryListener, which gets the scenario and
 * the entity index.
 */
package app.game;

import com.fentador.desktop.view.look.ErrorDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemoveEmpireAction implements ActionListener {

    final MapEditorPanel owner;

    RemoveEmpireAction(MapEditorPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // get empire we like to remove
        int scenarioIndex = owner.getSelectedScenarioIndex();
        int entityIndex = owner.getSelectedEntityIndex();

        // remove it!
        if (scenarioIndex >= 0 && entityIndex >= 0) {
            ScenarioData scenario = owner.getMap().getScenarioList().get(scenarioIndex);
            // The name is used only to fill in the confirmation text.
            String name = (String) scenario.getEntityNames().get(entityIndex);

            // confirm
            ErrorDialog.showConfirm(owner,
                    Messages.get("title.RemoveEntity[i18n]: Remove Empire?"),
                    Messages.format("text.RemoveEntity[i18n]: Do you really want to remove empire {0}?",
                    name),
                    new RemoveEntryListener(this, scenario, entityIndex)
            );
        }
    }
}
