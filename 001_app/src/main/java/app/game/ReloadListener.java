package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReloadListener implements ActionListener {
	
	final LoadMapCallback handler;
	final MapEditorPanel owner;

	ReloadListener(MapEditorPanel owner, LoadMapCallback handler) {
		this.owner = owner;
		this.handler = handler;
	}
	
	/**
	 * Each click reloads through the handler, with no check for a reload already running.
	 */
	public void actionPerformed(ActionEvent e) {
		// reload...
		handler.reload();
	}
	
}
