/*
 * On an action event, calls accept(null) on each Callback in the source panel's listeners list, in
 * list order; every entry must be a Callback.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ListenersNotifier implements ActionListener {

	final MessagePanel3 source;

	ListenersNotifier(MessagePanel3 source) {
		this.source = source;
	}

	public void actionPerformed(ActionEvent e) {

		for (int i=0; i < source.listeners.size(); i++) {
			Callback l = (Callback)source.listeners.get(i);
			l.accept(null);
		}
	}
}
