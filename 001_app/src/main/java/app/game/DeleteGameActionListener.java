/*
 * Forwards a delete click on a game entry panel to every listener registered on that panel,
 * passing the panel's game and the DELETE action.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteGameActionListener implements ActionListener {

	final GameEntryPanel2 panel;
	
	DeleteGameActionListener(GameEntryPanel2 panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		for (int i=0; i<panel.listeners.size(); i++) {
			((GameEntryListener) panel.listeners.get(i)).fireEvent(panel.game, SelectAction.DELETE);
		}
	}
	
}
