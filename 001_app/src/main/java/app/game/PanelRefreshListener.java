/*
 * Refreshes the trigger dialog's turn information on every item state change, both selections and
 * deselections.
 */
package app.game;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * A panel refresh listener.
 */
class PanelRefreshListener implements ItemListener {
    final TriggerDialog panel;

    PanelRefreshListener(TriggerDialog tabPanel) {
        super();
        this.panel = tabPanel;
    }

    public void itemStateChanged(ItemEvent e) {
        panel.updateTurnInfo();
    }
}
