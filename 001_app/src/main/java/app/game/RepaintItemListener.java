/*
 * Repaints the given MapModePanel on every item state change, whether it is a selection or a
 * deselection.
 */
package app.game;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class RepaintItemListener implements ItemListener {
   final MapModePanel component;

   RepaintItemListener(MapModePanel component) {
       this.component = component;
   }

   public void itemStateChanged(ItemEvent event) {
      component.repaint();
   }
}
