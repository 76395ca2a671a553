/*
 * Maps the selected tab of the map editor's edit pane to an edit mode whenever the selection
 * changes. Most tabs map to one fixed mode. The second tab takes its mode from whichever of its
 * tool buttons is selected. An index with no case is logged as severe and leaves the mode
 * unchanged.
 */
package app.game;

import java.util.logging.Level;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class EditTabListener implements ChangeListener {

	final MapEditorPanel owner;

	EditTabListener(MapEditorPanel owner) {

		this.owner = owner;
	}

	public void stateChanged(ChangeEvent event) {
		int tab = owner.editPanel.getSelectedIndex();
		switch (tab) {
		case 0:
			owner.setEditMode(Action2.DISABLED);
			break;
		case 1:
			// Buttons are checked in this fixed order and the first one that is non-null and
			// selected wins; a null button is skipped. If none is selected, the mode is set to
			// null. For example, when only the water-delete button is selected, the mode becomes
			// WATER_DEL.
			if ((owner.landAddButton != null) && owner.landAddButton.isSelected())
				owner.setEditMode(Action2.LAND_ADD);
			else if ((owner.landEdtButton != null) && owner.landEdtButton.isSelected())
				owner.setEditMode(Action2.LAND_EDT);
			else if ((owner.landDelButton != null) && owner.landDelButton.isSelected())
				owner.setEditMode(Action2.LAND_DEL);
			else if ((owner.landMovButton != null) && owner.landMovButton.isSelected())
				owner.setEditMode(Action2.LAND_MOV);
			else if ((owner.waterAddButton != null) && owner.waterAddButton.isSelected())
				owner.setEditMode(Action2.WATER_ADD);
			else if ((owner.waterDelButton != null) && owner.waterDelButton.isSelected())
				owner.setEditMode(Action2.WATER_DEL);
			else if ((owner.connectAddButton != null) && owner.connectAddButton.isSelected())
				owner.setEditMode(Action2.CONNECT_ADD);
			else if ((owner.connectDelButton != null) && owner.connectDelButton.isSelected())
				owner.setEditMode(Action2.CONNECT_DEL);
			else if ((owner.borderAddButton != null) && owner.borderAddButton.isSelected())
				owner.setEditMode(Action2.BORDER_ADD);
			else if ((owner.borderDelButton != null) && owner.borderDelButton.isSelected())
				owner.setEditMode(Action2.BORDER_DEL);
			else
				owner.setEditMode((Action2) null);
			break;
		case 2:
			owner.setEditMode(Action2.SCENARIO_EDT);
			break;
		case 3:
			owner.setEditMode(Action2.DIPLOMACY_EDT);
			break;
		case 4:
			owner.setEditMode(Action2.ZONE_EDT);
			break;
		// Tab 5 turns editing off, the same as tab 0.
		case 5:
			owner.setEditMode(Action2.DISABLED);
			break;
		default:
			MapEditorPanel.log.log(Level.SEVERE, "Tab not implemented: " + tab);
		}
	}
}
