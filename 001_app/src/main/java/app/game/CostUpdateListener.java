/*
 * Asks the owning SabotagePanel to recompute its cost when an item becomes selected; deselection
 * events are ignored.
 */
package app.game;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class CostUpdateListener implements ItemListener {
	
	final SabotagePanel owner;
	
	CostUpdateListener(SabotagePanel owner) {
		this.owner = owner;
	}
	
	public void itemStateChanged(ItemEvent event) {
		
		if (event.getStateChange() == ItemEvent.SELECTED) {						
			owner.updateCost();
		}
	}
}
