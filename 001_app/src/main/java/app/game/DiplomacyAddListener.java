/*
 * Handles the result of the diplomacy dialog. On a valid OK, it appends one relation to the
 * scenario's four parallel lists, then refreshes the relation list, selects the new entry and
 * repaints the map.
 */
package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;

class DiplomacyAddListener
implements DialogResultListener {
    final DiplomacyDialog dialog;
    final ScenarioData scenario;
    final NewRelationAction action;

    DiplomacyAddListener(NewRelationAction newRelationAction, DiplomacyDialog diplomacyDialog, ScenarioData metadata) {
        this.action = newRelationAction;
        this.dialog = diplomacyDialog;
        this.scenario = metadata;
    }

    public void onResult(Choice result) {
        // The input is silently discarded for any choice other than OK, a negative index (nothing
        // picked), a source equal to its target, or a null relation.
        if (result == Choice.OK && this.dialog.getSourceIndex() >= 0 && this.dialog.getTargetIndex() >= 0 && this.dialog.getSourceIndex() != this.dialog.getTargetIndex() && this.dialog.getRelation() != null) {
            // Position i in the source, target, relation and duration lists together describes one
            // relation, so all four adds must happen together.
            this.scenario.getDiplomacySourceEntities().add(this.dialog.getSourceIndex());
            this.scenario.getDiplomacyTargetEntities().add(this.dialog.getTargetIndex());
            this.scenario.getDiplomacyRelations().add(this.dialog.getRelation());
            this.scenario.getDiplomacyDurations().add(this.dialog.getDuration());
            this.action.panel.diplomacyList.setListData(this.action.panel.formatRelations(this.scenario));
            this.action.panel.diplomacyList.revalidate();
            // The new relation is last in the list, so index size minus 1 selects it.
            this.action.panel.diplomacyList.setSelectedIndex(this.scenario.getDiplomacyRelations().size() - 1);
            this.action.panel.mapPanel.repaint();
        }
    }
}
