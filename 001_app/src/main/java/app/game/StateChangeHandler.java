/*
 * When an item becomes selected, paging restarts at the first entry and the list reloads.
 * Deselection events are ignored.
 */
package app.game;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class StateChangeHandler implements ItemListener {
		final MapListPanel owner;
		StateChangeHandler(MapListPanel owner) {
			this.owner = owner;
		}
		public void itemStateChanged(ItemEvent e) {
			if (e.getStateChange() == ItemEvent.SELECTED) {
				owner.start = 0;
				owner.reload();
			}
		}
	}
