package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ListenerNotifier3 implements ActionListener {

	// the source
	final AddAccountPanel source;
	
	/**
	 * Creates new event listener.
	 * @param source
	 */
	ListenerNotifier3(final AddAccountPanel source) {
		this.source = source;
	}

	/**
	 * Calls every listener of the source panel in list order and passes null as the value.
	 */
	public void actionPerformed(ActionEvent e) {
		// notify listeners
		for (int i=0; i<source.listeners.size(); i++) {
			// notify...
			((PacketHandler) source.listeners.get(i)).accept(null);
		}
	}	
}
