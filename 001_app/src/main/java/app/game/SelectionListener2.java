/*
 * Item listener that tells the HelpText to update its entity on SELECTED events only, so the
 * DESELECTED half of a change is ignored.
 */
package app.game;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SelectionListener2 implements ItemListener {

    final HelpText selector;

    SelectionListener2(HelpText selector) {
        this.selector = selector;
    }

    public void itemStateChanged(ItemEvent event) {
        if (event.getStateChange() == ItemEvent.SELECTED) {
            selector.updateEntity();
        }
    }
}
