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
	 * Each click leaves the editor through the handler's cancel, back to the previous screen.
	 */
	public void actionPerformed(ActionEvent e) {
		// back...
		handler.onCancel();
	}
	
}
