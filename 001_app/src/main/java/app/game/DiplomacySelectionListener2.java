/*
 * Enables the diplomacy remove button only when a list selection has settled and both a scenario
 * index and a diplomacy index are chosen.
 */
package app.game;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class DiplomacySelectionListener2 implements ListSelectionListener {
    final MapEditorPanel diplomacyPanel;

    DiplomacySelectionListener2(MapEditorPanel panel) {
        super();
        diplomacyPanel = panel;
    }

    public void valueChanged(ListSelectionEvent e) {
        if (!e.getValueIsAdjusting()) {
            // allow remove only if something is selected...
            int scenario = diplomacyPanel.getSelectedDiplomacyScenarioIndex();
            int index = diplomacyPanel.getSelectedDiplomacyIndex();
            // Both indexes must be non-negative; a negative index from either getter disables
            // removal.
            if (scenario >= 0 && index >= 0) {
                diplomacyPanel.diplomacyRemoveButton.setEnabled(true);
            } else {
                diplomacyPanel.diplomacyRemoveButton.setEnabled(false);
            }
        } else {
            diplomacyPanel.diplomacyRemoveButton.setEnabled(false);
        }
    }
}
