package app.game;

import com.fentador.desktop.view.look.ButtonClickSound;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenGameListener implements ActionListener {
	final ToolPanel owner;
	
	OpenGameListener(ToolPanel panel) {		
		owner = panel;
	}
		
	public void actionPerformed(ActionEvent e) {
		PendingOrder item = owner.listPanel.getSelectedMessage();
		if (item != null) {
			if (Settings.isPlayAudio())
				ButtonClickSound.play();
			// The cast assumes the selected item is a DiplomaticMessage, or a ClassCastException
			// follows.
			DiplomaticMessage screen = (DiplomaticMessage) item;
			owner.director.submitReply(screen, true);
			// Rebuilds the list, so the answered request shows as replied.
			owner.listPanel.refresh();
		}			
	}
}
