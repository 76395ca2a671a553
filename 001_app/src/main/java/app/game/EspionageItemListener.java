package app.game;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/** Recalculates the espionage cost when another type is selected. */
class EspionageItemListener implements ItemListener {
	final EspionagePanel owner;

	EspionageItemListener(EspionagePanel owner) {
		this.owner = owner;
	}

	public void itemStateChanged(ItemEvent event) {
		if (event.getStateChange() == ItemEvent.SELECTED) {
			owner.updateCost();
		}
	}
}
