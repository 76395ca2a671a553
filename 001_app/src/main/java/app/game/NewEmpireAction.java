/*
 * Action that opens an empire settings dialog for the map editor's selected scenario, offering
 * only library names the scenario does not use yet. The dialog starts with fixed defaults and a
 * palette color; a ScenarioEntityListener receives this action, the dialog, the scenario and the
 * offered names.
 */
package app.game;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

class NewEmpireAction
    implements ActionListener
{

    final MapEditorPanel parent;
    final LoadMapCallback callback;

    NewEmpireAction(MapEditorPanel mapeditor, LoadMapCallback callback)
    {
        super();
        parent = mapeditor;
        this.callback = callback;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        int i = parent.getSelectedScenarioIndex();
        // Negative means no selection; nothing opens.
        if(i >= 0)
        {
            ScenarioData scenario = parent.getMap().getScenarioList().get(i);
            List list = new ArrayList();
            ByteStore library = callback.getMapFile().getLibrary();
            for(int j = 0; j < library.listKeys().size(); j++)
            {
                String s = (String)library.listKeys().get(j);
                // Keys already used as entity names are skipped: keys [a, b, c] with entity b give
                // [a, c].
                if(!scenario.getEntityNames().contains(s))
                    list.add(s);
            }

            EmpireSettingsDialog empiresettingsdialog = new EmpireSettingsDialog(parent, Messages.translate("title.NewEntity[i18n]: New Empire"), list, MapEditorPanel.palette);
            // The palette shade index is the number of existing entity colors, so a scenario with
            // 3 colors gets shade 3.
            empiresettingsdialog.setColor(new Color(MapEditorPanel.palette.getShade(scenario.getEntityColors().size())));
            empiresettingsdialog.setMoney(5000L);
            empiresettingsdialog.setMoves(32);
            empiresettingsdialog.setMorale(90);
            empiresettingsdialog.setTaxRate(10);
            empiresettingsdialog.setEconomySpending(80);
            empiresettingsdialog.setMilitarySpending(80);
            empiresettingsdialog.addListener(new ScenarioEntityListener(this, empiresettingsdialog, scenario, list));
            empiresettingsdialog.setVisible(true);
        }
    }
}
