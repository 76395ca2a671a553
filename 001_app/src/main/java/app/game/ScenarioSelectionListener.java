/*
 * Enables the scenario entity edit and delete buttons only once a list selection has settled and
 * both a scenario and an entity are selected.
 */
package app.game;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class ScenarioSelectionListener implements ListSelectionListener {
    final MapEditorPanel editor;

    ScenarioSelectionListener(MapEditorPanel editorPanel) {
        super();
        editor = editorPanel;
    }

    public void valueChanged(ListSelectionEvent event) {
        if(!event.getValueIsAdjusting()) {
            int i = editor.getSelectedScenarioIndex();
            int j = editor.getSelectedEntityIndex();
            if(i >= 0 && j >= 0) {
                editor.scenarioEntityEditButton.setEnabled(true);
                editor.scenarioEntityDeleteButton.setEnabled(true);
            } else {
                editor.scenarioEntityEditButton.setEnabled(false);
                editor.scenarioEntityDeleteButton.setEnabled(false);
            }
        } else {
            // While the selection is still adjusting, both buttons are disabled, so they are not
            // left on during a half-finished change.
            editor.scenarioEntityEditButton.setEnabled(false);
            editor.scenarioEntityDeleteButton.setEnabled(false);
        }
    }
}
