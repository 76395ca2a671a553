/*
 * Handles the result of the empire settings dialog. On OK with an entity chosen, it appends one
 * entry to each of the scenario's parallel per-entity lists, then refreshes the entity list and
 * map in the parent editor. The lists are read together by position, so each must gain exactly one
 * value per entity to stay aligned.
 */
package app.game;

import java.util.List;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;

/**
 * Listener to the scenario entity action.
 */
class ScenarioEntityListener implements DialogResultListener {
    final EmpireSettingsDialog dialog;
    final ScenarioData entityLists;
    final List names;
	final NewEmpireAction owner;

    ScenarioEntityListener(NewEmpireAction action, EmpireSettingsDialog d, ScenarioData el, List n) {
        super();
        this.owner = action;
        this.dialog = d;
        this.entityLists = el;
        this.names = n;
    }

    public void onResult(Choice choice) {
        // ok button clicked?
        if (choice == Choice.OK && dialog.getEntity() >= 0) {
            // add list items
            entityLists.getEntityNames().add(names.get(dialog.getEntity()));
            entityLists.getEntityTeams().add(dialog.getNoEntityIndex());
            entityLists.getEntityColors().add(dialog.getColor().getRGB());
            entityLists.getEntityMoneys().add((long) dialog.getMoney());
            entityLists.getEntityMoves().add(dialog.getMoves());
            // New entities start with ruler position -1 rather than a value from the dialog.
            entityLists.getEntityRulerPositions().add(-1);
            entityLists.getEntityMorales().add(dialog.getMorale());
            entityLists.getEntityTaxRates().add(dialog.getTaxRate());
            entityLists.getEntitySpendingEconomies().add(dialog.getEconomySpending());
            entityLists.getEntitySpendingMilitaries().add(dialog.getMilitarySpending());
            // repaint changes in the GUI...
            owner.parent.scenarioEntityList.setListData(entityLists.getEntityNames().toArray());
            owner.parent.scenarioEntityList.revalidate();
            // The appended entity sits at the end of the names list, so selecting the last index
            // highlights it.
            owner.parent.scenarioEntityList.setSelectedIndex(entityLists.getEntityNames().size() - 1);
            owner.parent.mapPanel.repaint();
        }
    }
}
