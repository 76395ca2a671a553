/*
 * Calls the panel's updateScenario only on SELECTED events, so the paired deselect of the old
 * choice causes no second update.
 */
package app.game;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/** Shows the newly selected scenario. */
class ScenarioSelectListener implements ItemListener {
	final NewGamePanel panel;

	ScenarioSelectListener(NewGamePanel panel) {
		this.panel = panel;
	}

	public void itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.SELECTED) {
			panel.updateScenario();
		}
	}
}
