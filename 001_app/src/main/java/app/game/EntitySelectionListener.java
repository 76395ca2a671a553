/*
 * Turns a pick in the join panel's entity dropdown into a selection on its chart, using the
 * panel's index mapping.
 */
package app.game;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class EntitySelectionListener implements ItemListener {
	
	final JoinGamePanel view;
	
	EntitySelectionListener(JoinGamePanel view) { super();
		this.view = view;
	}

	public void itemStateChanged(ItemEvent e) {
		// Only SELECTED events act, so the matching deselection event for the previous item is
		// ignored.
		if (e.getStateChange() == ItemEvent.SELECTED) {
            // The dropdown lists only some slots, so its index goes through entityIndexMapping to
            // get the real slot index.
            view.chartPanel.selectEntity((int) view.entityIndexMapping.get(view.entityDropdown.getSelectedIndex()));
        }
	}
	
}
