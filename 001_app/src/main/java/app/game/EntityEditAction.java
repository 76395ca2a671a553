/*
 * Opens the edit dialog for the entity selected in the map editor's selected scenario. It builds a
 * choice list of the current entity's name followed by every library key the scenario does not
 * already use, and preselects index 0. It copies the entity's colour, money, moves, morale, tax
 * rate and spending into the dialog, and hands the result to a RelationEditCallback.
 */
package app.game;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

class EntityEditAction implements ActionListener {
		final LoadMapCallback owner;
		final MapEditorPanel editor;
		EntityEditAction(MapEditorPanel editor, LoadMapCallback owner) {
			this.editor = editor;
			this.owner = owner;
		}
		@Override
		public void actionPerformed(ActionEvent e1) {
			int s = editor.getSelectedScenarioIndex();
			int n = editor.getSelectedEntityIndex();
			ScenarioData entry = (ScenarioData) editor.getMap().getScenarioList().get(s);
			List items = new ArrayList();
			ByteStore store = owner.getMapFile().getLibrary();


			items.add(entry.getEntityNames().get(n));

			// For example, if the scenario uses A and B and the library holds A, B and C, editing
			// B gives items [B, C]. Index 0 is always the current name.
			for (int x = 0; x < store.listKeys().size(); x++) {
				String item = (String) store.listKeys().get(x);
				if (!entry.getEntityNames().contains(item)) {
					items.add(item);
				}
			}

			EmpireSettingsDialog dialog = new EmpireSettingsDialog(editor, Messages.get("title.EditEntity[i18n]: Empire Edit"), items, MapEditorPanel.palette);
			dialog.setEntity(0);
			// Every per-entity list is read at the same index n and cast to its stored wrapper
			// type; a different type throws ClassCastException.
			dialog.setColor(new Color((Integer) entry.getEntityColors().get(n)));
			dialog.setMoney((Long) entry.getEntityMoneys().get(n));
			dialog.setMoves((Integer) entry.getEntityMoves().get(n));
			dialog.setMorale((Integer) entry.getEntityMorales().get(n));
			dialog.setTaxRate((Integer) entry.getEntityTaxRates().get(n));
			dialog.setEconomySpending((Integer) entry.getEntitySpendingEconomies().get(n));
			dialog.setMilitarySpending((Integer) entry.getEntitySpendingMilitaries().get(n));
			dialog.addListener(new RelationEditCallback(this, dialog, entry, n, items));
			dialog.setVisible(true);
		}
	}
