/*
 * Action listener that forwards any action on an AccountPanel2 to each of its registered
 * PanelListeners in list order, passing null as the argument.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ListenerNotifier2 implements ActionListener {
	/**
	 * The owner.
	 */
	final AccountPanel2 panel;

	ListenerNotifier2(AccountPanel2 panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent actionEvent) {
	    for (int i = 0; i < panel.listeners.size(); i++) {
		    ((PanelListener) panel.listeners.get(i)).onAction(null);
	    }
	}
}
