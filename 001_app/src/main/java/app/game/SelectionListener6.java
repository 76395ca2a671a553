/*
 * Calls updateMap on the new-game panel only for SELECTED item events; DESELECTED events are
 * ignored.
 */
package app.game;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SelectionListener6 implements ItemListener {
	
	final NewGamePanel panel;
	
	SelectionListener6(NewGamePanel panel) {
		this.panel = panel;
	}

	public void itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.SELECTED) {
			this.panel.updateMap();
		}
	}
}
