/*
 * Confirmation callback that deletes one entity from a scenario and renumbers everything that
 * refers to entities by position. On YES it removes the slot at index from each of the ten
 * parallel per-entity lists. It then fixes province owners and diplomacy pairs, which store entity
 * indexes, and finally refreshes the editor lists and the map.
 */
package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;

class RemoveEntryListener implements DialogResultListener {
   final ScenarioData scenario;
   final int index;
   final RemoveEmpireAction owner;

   RemoveEntryListener(RemoveEmpireAction owner, ScenarioData scenario, int index) {
      this.owner = owner;
      this.scenario = scenario;
      this.index = index;
   }

   public void onResult(Choice choice) {
      if (choice == Choice.YES) {
         // The per-entity lists are parallel by index, so each must lose the same slot or later
         // entities would pair with the wrong data.
         scenario.getEntityNames().remove(index);
         scenario.getEntityTeams().remove(index);
         scenario.getEntityColors().remove(index);
         scenario.getEntityMoneys().remove(index);
         scenario.getEntityMoves().remove(index);
         scenario.getEntityRulerPositions().remove(index);
         scenario.getEntityMorales().remove(index);
         scenario.getEntityTaxRates().remove(index);
         scenario.getEntitySpendingEconomies().remove(index);
         scenario.getEntitySpendingMilitaries().remove(index);

         // Owners hold entity indexes: the removed one becomes -1 and higher ones shift down; e.g.
         // removing 2 turns 2 into -1 and 3 into 2, and leaves 1.
         for (int i = 0; i < scenario.getProvinceOwners().size(); i++) {
            int value = scenario.getProvinceOwners().get(i).intValue();
            if (value == index) {
               scenario.getProvinceOwners().set(i, -1);
            } else if (value > index) {
               scenario.getProvinceOwners().set(i, value - 1);
            }
         }

         // A while loop is used because removing row i moves the next row into i, so i advances
         // only when a row is kept.
         int i = 0;
         while (i < scenario.getDiplomacySourceEntities().size()) {
            int empire1 = ((Integer) scenario.getDiplomacySourceEntities().get(i)).intValue();
            int empire2 = ((Integer) scenario.getDiplomacyTargetEntities().get(i)).intValue();
            // Any pair involving the removed entity is dropped from all four parallel diplomacy
            // lists at the same position.
            if ((empire1 == index) || (empire2 == index)) {
               scenario.getDiplomacySourceEntities().remove(i);
               scenario.getDiplomacyTargetEntities().remove(i);
               scenario.getDiplomacyRelations().remove(i);
               scenario.getDiplomacyDurations().remove(i);
            } else {
               // Kept pairs are renumbered like province owners; e.g. removing index 1 turns the
               // pair (0,3) into (0,2).
               if (empire1 > index) {
                  scenario.getDiplomacySourceEntities().set(i, empire1 - 1);
               }
               if (empire2 > index) {
                  scenario.getDiplomacyTargetEntities().set(i, empire2 - 1);
               }
               i++;
            }
         }

         owner.owner.scenarioEntityList.setListData(scenario.getEntityNames().toArray());
         owner.owner.scenarioEntityList.revalidate();
         // With no entities left there is no row to select, so selection is skipped.
         if (scenario.getEntityNames().size() > 0) {
            owner.owner.scenarioEntityList.setSelectedIndex(0);
         }
         owner.owner.diplomacyScenarioList.clearSelection();
         owner.owner.triggerScenarioList.clearSelection();
         owner.owner.mapPanel.repaint();
      }
   }
}
