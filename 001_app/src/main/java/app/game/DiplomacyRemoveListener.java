/*
 * Acts on the answer to a remove-relation dialog: only YES removes the entry at index, then
 * reloads the owner panel's list and map.
 */
package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;

class DiplomacyRemoveListener implements DialogResultListener {

    final ScenarioData diplomacy;
    final int index;
    final RemoveRelationListener diplomacyPanel;

    DiplomacyRemoveListener(RemoveRelationListener diplomacyPanel, ScenarioData diplomacy, int index) {
        this.diplomacyPanel = diplomacyPanel;
        this.diplomacy = diplomacy;
        this.index = index;
    }

    public void onResult(Choice choice) {
        if (choice == Choice.YES) {
            // The four lists are parallel by index, so all four removals must happen together, or
            // later entries would pair with the wrong partners.
            diplomacy.getDiplomacySourceEntities().remove(index);
            diplomacy.getDiplomacyTargetEntities().remove(index);
            diplomacy.getDiplomacyRelations().remove(index);
            diplomacy.getDiplomacyDurations().remove(index);
            // The list is rebuilt from formatRelations after the removal, so it shows the
            // shortened data.
            diplomacyPanel.owner.diplomacyList.setListData(diplomacyPanel.owner.formatRelations(diplomacy));
            diplomacyPanel.owner.diplomacyList.revalidate();
            // The first row is selected only when entries remain; an empty list has no row to
            // select.
            if (diplomacy.getDiplomacyRelations().size() > 0) {
                diplomacyPanel.owner.diplomacyList.setSelectedIndex(0);
            }
            diplomacyPanel.owner.mapPanel.repaint();
        }
    }

}
