/*
 * Action listener for a map list item that passes a click on to the item's registered listeners.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonListener implements ActionListener {

	final MapListItemPanel source;

	ButtonListener(MapListItemPanel source) {
		this.source = source;
	}

	public void actionPerformed(ActionEvent arg0) {
		// Each entry must be a MapListener, and each receives the item's info and option in list
		// order.
		for (int i = 0; i < source.listeners.size(); i++) {
			((MapListener) source.listeners.get(i)).onSelected(source.info, source.option);
		}
	}
}
