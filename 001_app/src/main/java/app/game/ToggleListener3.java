package app.game;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/** Reloads the map, its scenarios and the preview when another map is selected. */
class ToggleListener3 implements ItemListener {
	final HelpText panel;

	ToggleListener3(HelpText panel) {
		this.panel = panel;
	}

	public void itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.SELECTED) {
			panel.updateMap();
		}
	}
}
