/*
 * Item listener that asks the espionage panel to recompute its cost when an item becomes selected.
 */
package app.game;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SelectionListener10
    implements ItemListener
{

    final EspionagePanel panel;

    SelectionListener10(EspionagePanel espionagepanel)
    {
        super();
        panel = espionagepanel;
    }

    public void itemStateChanged(ItemEvent itemevent)
    {
        // Only SELECTED has a case; any other state change leaves the cost as it is.
        switch(itemevent.getStateChange())
        {
        // Deselection is ignored, so the cost updates once per change.
        case ItemEvent.SELECTED: 
            panel.updateCost();
            break;
        }
    }
}
