/*
 * When both a diplomacy scenario and a relation are selected in the map editor, asks for
 * confirmation. The scenario and the relation index go to a DiplomacyRemoveListener, which handles
 * the answer.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.fentador.desktop.view.look.ErrorDialog;

class RemoveRelationListener implements ActionListener {
   final MapEditorPanel owner;

   RemoveRelationListener(MapEditorPanel owner1) {
      owner = owner1;
   }

   public void actionPerformed(ActionEvent event) {
      int scenarioIndex = owner.getSelectedDiplomacyScenarioIndex();
      int diplomacyIndex = owner.getSelectedDiplomacyIndex();
      // A negative index means nothing is selected, so no dialog appears.
      if (scenarioIndex >= 0 && diplomacyIndex >= 0) {
         ScenarioData scenario = owner.getMap().getScenarioList().get(scenarioIndex);

         ErrorDialog.confirm(owner, Messages.get("title.RemoveRelation[i18n]: Remove Relation?"), Messages.get("text.RemoveRelation[i18n]: Do you really want to remove the selected relation?"), new DiplomacyRemoveListener(this, scenario, diplomacyIndex));
      }
   }
}
