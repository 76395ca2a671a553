/*
 * Forwards item events to a DiplomacyPanel, calling applySelection only when an item becomes
 * selected, so deselection events are ignored.
 */
package app.game;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class CheckedListener implements ItemListener {
	
	final DiplomacyPanel diploPanel;
	
	CheckedListener(DiplomacyPanel diploPanel) {
		this.diploPanel = diploPanel;
	}
	
	@Override
	public void itemStateChanged(ItemEvent e) {
		// some selection made!
		if (e.getStateChange() == ItemEvent.SELECTED) {
			// update diplo panel
			diploPanel.applySelection();
		}
	}

}
