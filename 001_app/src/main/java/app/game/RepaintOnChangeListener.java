/*
 * Repaints the view on every item state change, selection and deselection alike, without
 * inspecting the event.
 */
package app.game;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Repaints on change.
 */
class RepaintOnChangeListener implements ItemListener {

    final ViewPanel view;

    RepaintOnChangeListener(ViewPanel view) {
        this.view = view;
    }

    public void itemStateChanged(ItemEvent e) {
        view.repaint();
    }
}
