/*
 * Calls select on the target only when an item becomes selected. Deselection events are ignored.
 */
package app.game;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SelectionListener3 implements ItemListener {
  final Selectable target;

  SelectionListener3(Selectable target) {
    this.target = target;
  }

  public void itemStateChanged(ItemEvent event) {
    if (event.getStateChange() == ItemEvent.SELECTED) {
      target.select();
    }
  }
}
