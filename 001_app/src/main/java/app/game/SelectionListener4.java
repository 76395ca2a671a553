/*
 * Refreshes the help panel's scenario whenever an item becomes selected and ignores deselection
 * events.
 */
package app.game;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SelectionListener4 implements ItemListener {
    final HelpText panel;

    SelectionListener4(HelpText panel) {
        this.panel = panel;
    }

    public void itemStateChanged(ItemEvent e) {
        if (e.getStateChange() == ItemEvent.SELECTED) {
            panel.updateScenario();
        }
    }
}
