/*
 * Dialog callback for editing one entity slot of a scenario. On OK with an entity chosen, it
 * copies the empire settings dialog's values into slot index of each per-entity list, reloads the
 * editor's entity list, reselects that slot and repaints the map. Any other result, or no chosen
 * entity, changes nothing.
 */
package app.game;

import java.util.List;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;

class RelationEditCallback implements DialogResultListener {
   final EntityEditAction owner;
   final EmpireSettingsDialog dialog;
   final ScenarioData entity;
   final int index;
   final List choices;

   RelationEditCallback(EntityEditAction owner1, EmpireSettingsDialog dialog1, ScenarioData entity1, int index1, List choices1) {
      owner = owner1;
      dialog = dialog1;
      entity = entity1;
      index = index1;
      choices = choices1;
   }

   public void onResult(Choice result) {
      if (result == Choice.OK) {
         // entity selected
         if (dialog.getEntity() >= 0) {
            // The dialog's index picks a name from choices, while index picks which slot is
            // overwritten. List.set does not grow a list, so that slot must already exist in every
            // list.
            entity.getEntityNames().set(index, choices.get(dialog.getEntity()));
            entity.getEntityTeams().set(index, dialog.getNoEntityIndex());
            // The colour is stored as its packed RGB int.
            entity.getEntityColors().set(index, dialog.getColor().getRGB());
            entity.getEntityMoneys().set(index, dialog.getMoney());
            entity.getEntityMoves().set(index, dialog.getMoves());

            entity.getEntityMorales().set(index, dialog.getMorale());
            entity.getEntityTaxRates().set(index, dialog.getTaxRate());
            entity.getEntitySpendingEconomies().set(index, dialog.getEconomySpending());
            entity.getEntitySpendingMilitaries().set(index, dialog.getMilitarySpending());

            // update the entity list and map
            owner.editor.scenarioEntityList.setListData(entity.getEntityNames().toArray());
            // Reloading the list data clears the selection, so the edited slot is selected again
            // below.
            owner.editor.scenarioEntityList.revalidate();
            owner.editor.scenarioEntityList.setSelectedIndex(index);
            owner.editor.mapPanel.repaint();
         }
      }
   }
}
